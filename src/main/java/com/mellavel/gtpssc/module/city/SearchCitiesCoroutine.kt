/*
 * Wraps the keyword in % on both sides, so "京" becomes "%京%", then posts the matches to cities.
 */
package com.mellavel.gtpssc.module.city

suspend fun SelectCityViewModel.searchCities(keyword: String) {
    val list = cityDao.searchByName("%$keyword%")
    cities.postValue(list.toMutableList())
}
