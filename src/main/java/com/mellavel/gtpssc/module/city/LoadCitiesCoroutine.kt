/*
 * Seeds the city table once from the bundled raw JSON. When the DAO count is zero, it reads the
 * file, walks each letter group, and builds one City per entry, tagged with that group's initial.
 * It then inserts all of them in one call. A table that already has rows skips the whole step, so
 * changes to the raw file never reach an existing database.
 */
package com.mellavel.gtpssc.module.city

import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.City
import org.json.JSONObject
import java.io.InputStreamReader

suspend fun SelectCityViewModel.loadCitiesFromRaw() {
    // 如果数据库为空，解析raw目录下的城市JSON数据写入数据库
    if (cityDao.count() <= 0) {
        val cities = mutableListOf<City>()

        // 读取raw目录下的city文件
        val inputStream = app.resources.openRawResource(R.raw.city)
        val jsonString = InputStreamReader(inputStream).use { it.readText() }

        // 解析JSON数据
        val jsonObject = JSONObject(jsonString)
        val cityArray = jsonObject.getJSONArray("city")

        // 遍历每个字母分组
        for (i in 0 until cityArray.length()) {
            val letterObject = cityArray.getJSONObject(i)
            val letter = letterObject.getString("initial")
            val citiesArray = letterObject.getJSONArray("list")

            // 遍历每个城市
            for (j in 0 until citiesArray.length()) {
                val cityObject = citiesArray.getJSONObject(j)
                val code = cityObject.getString("code")
                val name = cityObject.getString("name")
                val pinyin = cityObject.getString("pinyin")
                // getString throws JSONException if any key is missing, which stops the load
                // before insertAll, so nothing is written.
                val label = cityObject.getString("label")

                val city = City(
                    letter = letter,
                    code = code,
                    name = name,
                    pinyin = pinyin,
                    label = label
                )
                cities.add(city)
            }
        }

        // 将解析后的数据写入数据库
        cityDao.insertAll(cities)
    }
}
