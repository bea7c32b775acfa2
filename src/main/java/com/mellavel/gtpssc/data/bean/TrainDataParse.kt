/*
 * Maps one ticket API train onto a Train2.
 */
package com.mellavel.gtpssc.data.bean

import com.mellavel.gtpssc.data.bean.ali.AliTrain

object TrainDataParse {
    /** Each seat class with a price gives one price entry (二等座¥553.5) and one count entry (12张). */
    fun parseAliTrain(train: AliTrain): Train2 {
        // Fixed order from 商务座 to 硬座; a class whose price is null or empty is dropped.
        val seats = listOf(
            "商务座" to (train.pricesw to train.numsw), "一等座" to (train.priceyd to train.numyd),
            "二等座" to (train.priceed to train.numed), "软卧" to (train.pricerw to train.numrw),
            "硬卧" to (train.priceyw to train.numyw), "硬座" to (train.priceyz to train.numyz)
        ).filter { !it.second.first.isNullOrEmpty() }
        // Both lists follow the kept classes' order, so index i names the same seat in each;
        // priceed 553.5 with numed null gives 二等座¥553.5 and 0张.
        return Train2(
            train.trainno.orEmpty(), train.station, train.endstation, train.departuretime, train.arrivaltime, train.costtime,
            seats.map { "${it.first}¥${it.second.first}" },
            seats.map { "${it.second.second?.toIntOrNull() ?: 0}张" }
        )
    }
}
