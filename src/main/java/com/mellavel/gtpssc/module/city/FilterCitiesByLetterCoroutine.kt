/*
 * Posts the cities that the DAO returns for one initial letter into cities.
 */
package com.mellavel.gtpssc.module.city

suspend fun SelectCityViewModel.filterCitiesByLetter(letter: String) {
    val list = cityDao.queryByLetter(letter)
    cities.postValue(list.toMutableList())
}
