/*
 * Drives the city picker through its entry from the home page, keyword and letter search, letter
 * headers, back handling, scrolling to a typed city and the one-time filling of the city table.
 * The bundled city file yields 25 cities. Each test waits for all 25 before acting, since Room
 * loads them off the main thread.
 */
package com.mellavel.gtpssc

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.databinding.FragmentHomeBinding
import com.mellavel.gtpssc.databinding.FragmentSelectCityBinding
import com.mellavel.gtpssc.module.city.SelectCityFragment
import com.mellavel.gtpssc.module.city.SelectCityViewModel
import com.mellavel.gtpssc.module.city.loadCitiesFromRaw
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.main.MainActivity
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CityPickerTest : AppTestBase() {
    private lateinit var picker: SelectCityFragment
    private val binding get() = picker.mViewBinding as FragmentSelectCityBinding

    /**
     * Names of every item the adapter holds, not just the rows on screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shownCities() = (binding.rvCity.adapter as CommonAdapter<City>).let { a -> List(a.itemCount) { a.getItem(it).name } }

    /**
     * Focuses the field before typing, then submits with the search button.
     */
    private fun searchFor(text: String) {
        binding.etCity.requestFocus()
        binding.etCity.setText(text)
        binding.tvSearch.performClick()
    }

    @Test
    fun arrivalPickerShowsFileCities_searchesAndReturnsThePick() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        (home.mViewBinding as FragmentHomeBinding).tvArrivalCity.performClick()
        // The arrival field opens the picker for a result, so the picker is built from that intent
        // and its answer is fed back with receiveResult.
        val request = shadowOf(main).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, request.intent).setup().get()
        picker = activity.supportFragmentManager.fragments.single() as SelectCityFragment
        waitFor { shownCities().size == 25 }
        assertEquals(listOf("安庆", "北京", "保定"), shownCities().take(3))
        assertEquals(0, picker.viewModel.cities.value!![0].index)

        searchFor("州")
        // The button keeps its search label after a search.
        assertEquals("搜索", binding.tvSearch.text.toString())
        waitFor { shownCities().size == 6 }
        assertTrue(shownCities().all { it.contains("州") })

        // Lets the filtered list lay out its rows before one of them is tapped.
        idle()
        (0 until binding.rvCity.childCount).map { binding.rvCity.getChildAt(it) as TextView }.first { it.text == "广州" }.performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
        assertEquals("广州", (home.mViewBinding as FragmentHomeBinding).tvArrivalCity.text.toString())
        // Only the arrival side changes; the departure keeps its default.
        assertEquals("北京", (home.mViewBinding as FragmentHomeBinding).tvDepartureCity.text.toString())
    }

    @Test
    fun letterFilter_emptyResult_andBackLeavesSearchModeFirst() {
        picker = open(SelectCityFragment::class.java, Intent().putExtra("INTENT_SELECT_FLAG", 0)).second
        waitFor { shownCities().size == 25 }
        searchFor("g")
        // A single letter matches cities by their letter, not by their name.
        waitFor { shownCities() == listOf("广州", "贵阳") }

        searchFor("不存在")
        waitFor { shownCities().isEmpty() }
        assertEquals(View.VISIBLE, binding.tvEmpty.visibility)

        assertTrue(picker.viewModel.searchMode.value!!)
        // The first back press only leaves search mode and reports it handled. The second returns
        // false, so the host may close the page.
        assertTrue(picker.handleBackPressed())
        assertFalse(picker.viewModel.searchMode.value!!)
        assertFalse(picker.handleBackPressed())
    }

    @Test
    fun tappingALettersHeaderPicksItsFirstCity() {
        val (activity, fragment) = open(SelectCityFragment::class.java, Intent().putExtra("INTENT_SELECT_FLAG", 1))
        picker = fragment
        // Also waits for the letter rail to have rows before its first letter is tapped.
        waitFor { shownCities().size == 25 && binding.rvLetter.childCount > 0 }
        (binding.rvLetter.getChildAt(0) as TextView).performClick()
        idle()
        val first = binding.rvCity.getChildAt(0)
        // Only the ACTION_UP matters to the decoration; the down comes first, as in a real tap. A
        // point 10 px above the first row's top lies in that row's header band.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            binding.rvCity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, first.top - 10f, 0))
        }
        assertEquals("安庆", shadowOf(activity).resultIntent.getStringExtra("INTENT_CITY_NAME"))
        // The select flag given when the picker opened comes back in the result.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("INTENT_SELECT_FLAG", -1))
    }

    @Test
    fun typingACitysFullNameScrollsToIt_andTheListLetsGoWithItsView() {
        val (activity, fragment) = open(SelectCityFragment::class.java)
        picker = fragment
        waitFor { shownCities().size == 25 }
        // The text is set without pressing search, and the list still scrolls to that city.
        binding.etCity.setText("广州")
        idle()
        assertEquals(shownCities().indexOf("广州"), (binding.rvCity.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Detaching destroys the view, and the picker's observers of cities must go with it.
        activity.supportFragmentManager.beginTransaction().detach(picker).commitNow()
        assertFalse(picker.viewModel.cities.hasObservers())
    }

    @Test
    fun theCityTableFillsOnce() {
        val viewModel = SelectCityViewModel(app)
        runBlocking {
            // The second load finds the table already filled and adds nothing.
            viewModel.loadCitiesFromRaw()
            viewModel.loadCitiesFromRaw()
            assertEquals(25, viewModel.cityDao.count())
        }
    }
}
