/*
 * Handles a load error by running loadCities again.
 */
package com.mellavel.gtpssc.module.city

suspend fun SelectCityViewModel.reloadOnError(error: Throwable) {
    loadCities()
}
