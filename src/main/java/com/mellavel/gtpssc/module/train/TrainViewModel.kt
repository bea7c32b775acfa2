/*
 * Holds the search inputs for the train screen, builds fifteen date tabs and fetches train tickets
 * for one date over HTTP. Route, date and high-speed mode come from the screen arguments.
 * initTabTimes must run before loadTrains is called with a tab's API date, since it fills tabTimes
 * and sets selectedTabIndex. loadTrains parses the JSON reply, inserts ad marker rows when the
 * banner option is on, and posts the outcome to trainList, which the fragment observes.
 */
package com.mellavel.gtpssc.module.train

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mellavel.gtpssc.data.bean.TabTime
import com.mellavel.gtpssc.data.bean.TrainDataParse
import com.mellavel.gtpssc.data.bean.Train2
import com.mellavel.gtpssc.data.bean.ali.Response
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import com.welsalia.common.util.OptionUtil
import com.squareup.moshi.Moshi
import logger.AppLogger
import network.HttpService
import org.koin.java.KoinJavaComponent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TrainViewModel(app: Application) : MYBaseViewModel(app) {
    override fun readArguments(arguments: Bundle?) {
        // A missing argument bundle or key leaves empty strings and high-speed mode 0.
        departCity = arguments?.getString("INTENT_D_CITY") ?: ""
        arriveCity = arguments?.getString("INTENT_A_CITY") ?: ""
        selectedDate = arguments?.getString("INTENT_SELECT_TIME") ?: ""
        highSpeedOnly = arguments?.getInt("INTENT_IS_HIGH") ?: 0

    }

    /**
     * 0 keeps only high-speed trains, 1 keeps only the others, 2 keeps all; the fragment reads it
     * to filter each posted list.
     */
    var highSpeedOnly = 0
    var departCity = ""
    var arriveCity = ""
    var selectedDate = ""
    var selectedTabIndex = 0


    /**
     * Filled by initTabTimes with one entry per tab: the matching date, the tab label date, the
     * day label and the date in the form sent to the API.
     */
    val tabTimes = arrayListOf<TabTime>()

    val trainList = MutableLiveData<List<Train2>>()
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
     */
    private val weekDayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** 生成从今天起 15 天的日期标签，并定位到已选日期 */
    fun initTabTimes() {
        // selectedDate is compared in this form, with month and day unpadded; a selected date
        // padded to two digits would match no tab.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-M-d")
        val tabDateFormat: DateFormat = SimpleDateFormat("MM.dd")
        val apiDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val today = dateFormat.format(date)
        val calendar = Calendar.getInstance()
        tabTimes.clear()
        tabTimes.add(TabTime(today, tabDateFormat.format(date), "今天", apiDateFormat.format(date)))
        // If no tab matches, selectedTabIndex keeps its old value, which starts at 0, so it always
        // stays within 0..14.
        if (selectedDate == today) {
            selectedTabIndex = 0
        }
        for (i in 1 until 15) {
            // The calendar starts at now and moves one day forward before each read, so tab i is
            // today plus i days.
            calendar.add(Calendar.DATE, 1)
            val week = calendar.get(Calendar.DAY_OF_WEEK)
            // Tabs 1 and 2 get fixed labels for tomorrow and the day after; tabs 3 to 14 get
            // weekday names.
            val weekName = when (i) {
                1 -> "明天"
                2 -> "后天"
                else -> weekDayNames[week - 1]
            }
            val time = calendar.time
            val dateString = dateFormat.format(time)
            if (selectedDate == dateString) {
                selectedTabIndex = i
            }
            tabTimes.add(TabTime(dateString, tabDateFormat.format(time), weekName, apiDateFormat.format(time)))
        }
    }

    fun loadTrains(date: String) {
        showLoading()
        val helper = launch {
            val url = "https://jisutrain.market.alicloudapi.com/train/ticket?start=" + departCity + "&end=" + arriveCity + "&date=" + date
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            headers["Authorization"] = "APPCODE " + OptionUtil.getOptionValue("app_code")
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val result = runCatching {
                val api = KoinJavaComponent.inject<HttpService>(HttpService::class.java).value
                val response = api.get(url, params.mapValues { it.value.toString() }, headers)
                // use closes the response body after reading; a null body becomes a failure
                // carrying the HTTP code and message.
                val json = response.body().use { body ->
                    body?.string()
                        ?: throw Throwable("httpCode: " + response.code() + ", httpMessage: " + response.message() + ", response body is null")
                }
                // A null parse result throws here and is caught by runCatching like any other
                // failure.
                moshi.adapter(Response::class.java).fromJson(json)!!
            }
            result.onSuccess { response ->
                val data = arrayListOf<Train2>()
                response.result?.list?.forEach {
                    // Entries without a train number are skipped and do not count toward ad
                    // placement.
                    if (!it.trainno.isNullOrEmpty()) {
                        // An ad row goes in whenever the next index would be a multiple of four:
                        // at size 3 the ad takes index 3 and the train index 4, then at size 7
                        // another ad takes index 7, and so on.
                        if ((data.size + 1) % 4 == 0 && OptionUtil.isOptionEnabled("banner_ad_train")) {
                            data.add(Train2("俺是广告"))
                        }
                        data.add(
                            TrainDataParse.parseAliTrain(
                                it
                            )
                        )
                    }
                }

                trainList.postValue(data)
            }.onFailure {
                // On failure an empty list is posted so the screen clears instead of keeping
                // results from the previous date; the failure then goes on to the error hook.
                trainList.postValue(emptyList<Train2>().toMutableList())
            }
            // Rethrowing the failure sends control to the onError handler below, so errors are
            // logged as well as shown as an empty list.
            result.getOrThrow()
        }
        // Loading is hidden on both outcomes, so the indicator from showLoading never stays up.
        helper.onSuccess {
            hideLoading()
        }
        helper.onError {
            AppLogger.error("on error$it")
            hideLoading()
        }
    }
}
