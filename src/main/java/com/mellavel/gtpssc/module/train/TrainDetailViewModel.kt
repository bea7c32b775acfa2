/*
 * Holds the state of the train detail page: the seats parsed from the Train2 in the arguments, the
 * selected date index, the two city names, and a 15-day list of date tabs built by initTabs.
 * readArguments fills the seat LiveData and selectedTab from the bundle, and parseSeats pairs each
 * piaojia entry with the yupiao entry at the same index.
 */
package com.mellavel.gtpssc.module.train

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mellavel.gtpssc.data.bean.Seat
import com.mellavel.gtpssc.data.bean.TabTime
import com.mellavel.gtpssc.data.bean.Train2
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TrainDetailViewModel(app: Application) : MYBaseViewModel(app) {

    companion object {
        /**
         * The seat name is the text up to and including the first 座 (or 卧), with 选一 and full-width
         * spaces removed; the price is the number after ¥; the count drops 张. For "二等座 ¥553.5"
         * with yupiao "12张" this gives 二等座, 553.5 and 12. A missing, leading or unparsable price
         * or count becomes 0, and a null train gives an empty list.
         */
        fun parseSeats(train: Train2?): ArrayList<Seat> {
            val result = arrayListOf<Seat>()
            train ?: return result
            train.piaojia?.forEachIndexed { i, s ->
                val idx = s.indexOf(if (s.contains("座")) "座" else "卧")
                val seatType = s.substring(0, idx + 1).replace("选一", "").replace("　", "").trim()
                val priceIdx = s.indexOf('¥')
                val price = if (priceIdx > 0) {
                    try {
                        s.substring(priceIdx + 1).toFloat()
                    } catch (e: Exception) {
                        0f
                    }
                } else {
                    0f
                }
                val quantity = try {
                    train.yupiao?.getOrNull(i)?.replace("张", "")?.toInt() ?: 0
                } catch (e: Exception) {
                    0
                }
                result.add(Seat(seatName = seatType, seatPrice = price, seatresidue = quantity))
            }
            return result
        }
    }

    var selectedTrain: Train2? = null

    val seatsLiveData = MutableLiveData<List<Seat>>()

    /**
     * Sunday comes first, so Calendar.DAY_OF_WEEK (1 for Sunday to 7 for Saturday) minus 1 indexes
     * it.
     */
    val weekDayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    val dateTabs = arrayListOf<TabTime>()
    val selectedTab = MutableLiveData(0) // 当前选中的下标
    var departureCity = ""
    var arrivalCity = ""

    fun initTabs() {
        val dateFormat = SimpleDateFormat("yyyy-M-d")
        val monthDayFormat = SimpleDateFormat("M月d日")
        val apiDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val today = Date()
        val calendar = Calendar.getInstance()
        // Clearing first lets each onActivityCreated call initTabs again without duplicating days.
        dateTabs.clear()

        // 今天
        val todayDate = dateFormat.format(today)
        val todayMonthDay = monthDayFormat.format(today)
        val todayApiDate = apiDateFormat.format(today)
        dateTabs.add(TabTime(todayDate, todayMonthDay, "今天", todayApiDate)) // 将今天添加到日期列表中

        // 计算接下来的14天
        for (i in 1 until 15) {
            // The one Calendar starts at now and moves one day per pass, so pass i is i days ahead
            // of today.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val dayName = when {
                i == 1 -> "明天"
                i == 2 -> "后天"
                else -> weekDayNames[dayOfWeek - 1]
            }
            val date = calendar.time

            val dateString = dateFormat.format(date)
            val monthDayString = monthDayFormat.format(date)
            val apiDateString = apiDateFormat.format(date)
            dateTabs.add(TabTime(dateString, monthDayString, dayName, apiDateString)) // 将每一天添加到日期列表中
        }
    }

    override fun readArguments(bundle: Bundle?) {
        // With no bundle, the page starts on tab 0, which is today.
        selectedTab.value = bundle?.getInt("INTENT_TAB_POSITION") ?: 0
        // 解析车次座位信息
        val train = bundle?.getParcelable<Train2>("INTENT_TRAIN_DETAIL")
        selectedTrain = train
        seatsLiveData.value = parseSeats(train)
        departureCity = bundle?.getString("INTENT_D_CITY") ?: ""
        arrivalCity = bundle?.getString("INTENT_A_CITY") ?: ""
        bundle?.getInt("INTENT_IS_HIGH") ?: 0
    }
}
