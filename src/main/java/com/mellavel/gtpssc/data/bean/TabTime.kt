package com.mellavel.gtpssc.data.bean

/** One day: [time] as yyyy-M-d, [date] as shown, [week] its label, [apiDate] as yyyy-MM-dd. */
data class TabTime(val time: String, val date: String, val week: String, val apiDate: String)
