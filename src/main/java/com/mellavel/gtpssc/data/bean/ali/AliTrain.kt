package com.mellavel.gtpssc.data.bean.ali

/** One train of the ticket API; prices in yuan and counts of seats left, by seat class. */
data class AliTrain(
    val trainno: String?,
    val station: String?,
    val endstation: String?,
    val departuretime: String?,
    val arrivaltime: String?,
    val costtime: String?,
    val pricesw: String? = null,
    val priceyd: String? = null,
    val priceed: String? = null,
    val pricerw: String? = null,
    val priceyw: String? = null,
    val priceyz: String? = null,
    val numsw: String? = null,
    val numyd: String? = null,
    val numed: String? = null,
    val numrw: String? = null,
    val numyw: String? = null,
    val numyz: String? = null
)
