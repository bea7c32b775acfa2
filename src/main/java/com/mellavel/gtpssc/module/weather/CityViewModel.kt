package com.mellavel.gtpssc.module.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.Region
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import org.json.JSONArray
import org.json.JSONObject

/** Regions from raw/region.json: provinces, their cities and districts. */
class CityViewModel(app: Application) : MYBaseViewModel(app) {
    private val provinces: List<Region>

    val hotList = MutableLiveData<List<Region>>()
    val cityList = MutableLiveData<List<Region>>()
    val queryList = MutableLiveData<List<Pair<String, Region>>>()

    /** The provinces, and the regions now offered for picking. */
    val pickList = MutableLiveData<Pair<List<Region>, List<Region>?>>()

    init {
        // The whole file is read at construction, on the thread that creates the view model; a
        // malformed file throws here.
        val json = JSONObject(app.resources.openRawResource(R.raw.region).reader().readText())
        provinces = parse(json.getJSONArray("list"))
        // hot holds codes. A listed code that no city has is ignored.
        val hotCodes = json.getJSONArray("hot").let { a -> List(a.length()) { a.getString(it) } }
        // Takes the second level only, so districts are never in cityList or hotList.
        val cities = provinces.flatMap { it.list.orEmpty() }
        hotList.value = cities.filter { it.code in hotCodes }
        cityList.value = cities
        // Both halves start as the provinces, which handleBack reads as the top level.
        pickList.value = provinces to provinces
    }

    private fun parse(array: JSONArray): List<Region> = List(array.length()) {
        val o = array.getJSONObject(it)
        // An empty or absent code becomes null, and a region without list has null children.
        Region(o.getString("name"), o.optString("code").ifEmpty { null }, o.optJSONArray("list")?.let(::parse))
    }

    /** Every region whose name holds [keyword], with its full path; a blank keyword lists none. */
    fun query(keyword: String) {
        fun walk(path: String, regions: List<Region>): List<Pair<String, Region>> = regions.flatMap {
            // Joins names by spaces, province then city then district, so each match carries its
            // full path.
            val name = if (path.isEmpty()) it.name else "$path ${it.name}"
            (if (it.name.contains(keyword)) listOf(name to it) else emptyList()) + walk(name, it.list.orEmpty())
        }
        queryList.value = if (keyword.isBlank()) emptyList() else walk("", provinces)
    }

    /** Steps the pick list back to the provinces; false when it already shows them. */
    fun handleBack(): Boolean {
        val pick = pickList.value ?: return false
        // Compares by list equality, so the provinces count as shown whenever the second half
        // equals them.
        if (pick.second == pick.first) return false
        pickList.value = pick.copy(second = pick.first)
        return true
    }
}
