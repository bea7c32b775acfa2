/*
 * Requests tickets for the view model's route on a given date over HTTP and parses the JSON. It
 * then posts the seats of the currently selected train to seatsLiveData. Any failure posts an
 * empty list, so observers always get a value. The Result is returned so that callers can chain
 * their own success and error handling.
 */
package com.mellavel.gtpssc.module.train

import com.mellavel.gtpssc.data.bean.Seat
import com.mellavel.gtpssc.data.bean.TrainDataParse
import com.mellavel.gtpssc.data.bean.ali.AliTrain
import com.mellavel.gtpssc.data.bean.ali.Response
import com.welsalia.common.util.OptionUtil
import com.squareup.moshi.Moshi
import network.HttpService
import org.koin.java.KoinJavaComponent

suspend fun TrainDetailViewModel.fetchTrainTickets(date: String): Result<Response> {
    val url = "https://jisutrain.market.alicloudapi.com/train/ticket?start=$departureCity&end=$arrivalCity&date=$date"
    val headers: MutableMap<String, String> = LinkedHashMap()
    val params: MutableMap<String, Any> = LinkedHashMap()
    // The app code is read from options on each call.
    headers["Authorization"] = "APPCODE " + OptionUtil.getOptionValue("app_code")
    val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
    return runCatching {
        val service = KoinJavaComponent.inject<HttpService>(HttpService::class.java).value
        // The params map stays empty, so no extra query parameters are sent.
        val response = service.get(url, params.mapValues { it.value.toString() }, headers)
        val code = response.code()
        val message = response.message()
        // use closes the body even when reading it throws. A null body becomes a failure that
        // carries the HTTP code and message.
        val json = response.body().use { body ->
            body?.string() ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
        }
        // A null parse result throws inside runCatching, so it becomes a failure rather than a
        // crash.
        moshi.adapter(Response::class.java).fromJson(json)!!
    }.onSuccess {
        val newSeats: MutableList<Seat> = mutableListOf()
        val tickets: List<AliTrain> = it.result?.list ?: emptyList()
        // Only the first ticket whose non-empty train number equals the selected train's is
        // parsed. With no match, or with no selected train, an empty list is posted.
        for (i in tickets.indices) {
            if (!tickets[i].trainno.isNullOrEmpty() && tickets[i].trainno == selectedTrain?.trainno) {
                newSeats.addAll(TrainDetailViewModel.parseSeats(TrainDataParse.parseAliTrain(tickets[i])))
                break
            }
        }
        seatsLiveData.postValue(newSeats)
    }.onFailure {
        seatsLiveData.postValue(mutableListOf())
    }
}
