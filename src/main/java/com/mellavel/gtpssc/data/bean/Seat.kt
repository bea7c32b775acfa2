/*
 * A seat class with nullable name, price and seatresidue values.
 */
package com.mellavel.gtpssc.data.bean

data class Seat(val seatName: String?, val seatPrice: Float?, val seatresidue: Int?)
