/*
 * A train between two stations that can be written to a Parcel and rebuilt from one.
 */
package com.mellavel.gtpssc.data.bean

import android.os.Parcel
import android.os.Parcelable

/** A train between two stations; [piaojia] like 二等座¥553.5 and [yupiao] like 12张, seat by seat. */
data class Train2(
    val trainno: String,
    val station: String? = null,
    val endstation: String? = null,
    val departuretime: String? = null,
    val arrivaltime: String? = null,
    val costtime: String? = null,
    val piaojia: List<String>? = null,
    val yupiao: List<String>? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; a null trainno becomes an empty string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // trainno first, then the five optional strings; writeString accepts null for any of them.
        listOf(trainno, station, endstation, departuretime, arrivaltime, costtime).forEach(dest::writeString)
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null.
        dest.writeStringList(piaojia)
        dest.writeStringList(yupiao)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Train2> {
        override fun createFromParcel(parcel: Parcel) = Train2(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Train2>(size)
    }
}
