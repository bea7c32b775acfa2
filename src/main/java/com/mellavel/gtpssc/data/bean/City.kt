/*
 * A Room row of the city table. @Ignore keeps index and rootCityList out of the table, so loaded
 * rows start with 0 and null.
 */
package com.mellavel.gtpssc.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class City(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val letter: String?,
    val code: String?,
    val name: String,
    val pinyin: String?,
    val label: String?
) {
    /** Position in the picker's city list. */
    @Ignore
    var index: Int = 0

    @Ignore
    var rootCityList: MutableList<String>? = null
}
