package com.mellavel.gtpssc.module.city

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.data.dao.MyDatabase
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import dao.CityDao

class SelectCityViewModel(app: Application) : MYBaseViewModel(app) {
    /**
     * Shown above the letter bar; each city keeps them, with the letters, in its rootCityList.
     */
    val hotCities = listOf(
        "上海", "北京", "广州", "深圳", "天津", "成都",
        "重庆", "佛山", "杭州", "南京", "长沙", "西安"
    )
    /**
     * The letters I, O, U and V are absent, so the bar shows 22 entries.
     */
    val letters = listOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "J",
        "K", "L", "M", "N", "P", "Q", "R", "S", "T",
        "W", "X", "Y", "Z"
    )

    var selectFlag = 0

    val cities = MutableLiveData<MutableList<City>>()


    override fun readArguments(arguments: Bundle?) {
        // A missing bundle or key yields 0, the same value as SelectCityFragment.DEFAULT_FLAG.
        selectFlag = arguments?.getInt("INTENT_SELECT_FLAG")?:0
    }

    val cityDao: CityDao

    init {
        cityDao = MyDatabase.getDataBase(app).cityDao()
    }

    /** Fills the table from raw/city.json once, then shows every city. */
    suspend fun loadCities() {
        loadCitiesFromRaw()
        cities.postValue(cityDao.queryAll().toMutableList())
    }

    val searchMode = MutableLiveData(false)
    val searchText = MutableLiveData("")
}
