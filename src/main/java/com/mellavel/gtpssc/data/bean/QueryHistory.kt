/*
 * A Room row of the query_history table: departure city, arrival city and a Long time.
 */
package com.mellavel.gtpssc.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "query_history")
data class QueryHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val departureCity: String,
    val arrivalCity: String,
    val time: Long
)
