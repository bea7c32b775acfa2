/*
 * Carries a news title and content as a Parcelable, writing both strings to the parcel; either may
 * be null.
 */
package com.mellavel.gtpssc.data.bean

import android.os.Parcel
import android.os.Parcelable

data class News(val title: String?, val content: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<News> {
        /**
         * Reads back in the order written: title, then content.
         */
        override fun createFromParcel(parcel: Parcel) = News(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<News>(size)
    }
}
