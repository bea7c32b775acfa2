package com.mellavel.gtpssc.data.bean

/** A province, city or district; [list] holds its sub-regions. */
data class Region(val name: String, val code: String?, val list: List<Region>?)
