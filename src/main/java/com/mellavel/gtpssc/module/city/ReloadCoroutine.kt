/*
 * Reloads the city list through loadCities, the same path as the error retry.
 */
package com.mellavel.gtpssc.module.city

suspend fun SelectCityViewModel.reload() {
    loadCities()
}
