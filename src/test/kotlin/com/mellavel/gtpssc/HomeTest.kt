/*
 * Drives the home screen inside MainActivity: picking cities, swapping them, choosing a date,
 * toggling high-speed only and searching. The tests then check the extras the train list is opened
 * with and the query history kept in the database behind HomeViewModel. pickCity plays both sides
 * of the for-result round trip: it builds the picker from the intent main recorded and hands the
 * picker's result back. search reads the next activity main started. Both therefore act on
 * whatever main did last.
 */
package com.mellavel.gtpssc

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mellavel.gtpssc.data.dao.MyDatabase
import com.mellavel.gtpssc.databinding.FragmentHomeBinding
import com.mellavel.gtpssc.databinding.FragmentSelectCityBinding
import com.mellavel.gtpssc.module.city.SelectCityFragment
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.home.HomeViewModel
import com.mellavel.gtpssc.module.main.MainActivity
import com.mellavel.gtpssc.module.train.TrainFragment
import com.welsalia.base.arch.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

class HomeTest : AppTestBase() {
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Read on every access, so reassigning home after Home is recreated is enough for binding to
     * follow the new view.
     */
    private val binding get() = home.mViewBinding as FragmentHomeBinding

    private fun startHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        home = main.supportFragmentManager.fragments.single() as HomeFragment
    }

    /**
     * Casts every row to TextView, so it fits only lists of plain text rows; it counts only the
     * rows currently attached.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { (getChildAt(it) as TextView) }

    /** Taps a label, picks [city] among the picker's hot cities, and hands the result back to Home. */
    private fun pickCity(label: View, city: String) {
        label.performClick()
        // Robolectric records the intent the label click launched for a result instead of starting
        // it, so the picker is built by hand from that intent.
        val request = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ContainerActivity::class.java, request.intent).setup().get()
        val pickerBinding = (picker.supportFragmentManager.fragments.single() as SelectCityFragment).mViewBinding as FragmentSelectCityBinding
        // Rows are matched only once at least one exists; first() throws if no row's text equals
        // city.
        waitFor { pickerBinding.rvHotCity.childCount > 0 }
        pickerBinding.rvHotCity.rows().first { it.text == city }.performClick()
        assertTrue(picker.isFinishing)
        // Delivers the picker's result code and intent to main as the answer to the original
        // request, the way a real return from the picker would.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    /** Searches and gives the extras that the train list was opened with. */
    private fun search(): android.os.Bundle {
        binding.tvSearch.performClick()
        val next = shadowOf(main).nextStartedActivity
        // The train list opens as a ContainerActivity whose EXTRA_FRAGMENT names TrainFragment;
        // the other extras carry the query.
        assertEquals(TrainFragment::class.java.name, next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        return next.extras!!
    }

    @Test
    fun pickSwapDateHighSpeedSearch_recordsAndOpensTrainList() {
        startHome()
        pickCity(binding.tvDepartureCity, "杭州")
        assertEquals("杭州", binding.tvDepartureCity.text.toString())

        binding.ivSwap.performClick()
        // Right after the click the label is shifted, with positive translationX. The extras below
        // show the swap itself: 杭州 then 上海 becomes 上海 departing, 杭州 arriving.
        assertTrue(binding.tvDepartureCity.translationX > 0)

        // Offset 1 picks tomorrow, so the label changes to tomorrow's M月d日 and the today marker is
        // hidden.
        pickInCalendar(home, binding.tvTime, 1)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        assertEquals(SimpleDateFormat("M月d日").format(tomorrow), binding.tvTime.text.toString())
        assertEquals(View.GONE, binding.tvToday.visibility)

        binding.cbOnlyHigh.performClick()
        // The high-speed box is stored as ONLY_HIGH in the package-named preferences.
        assertTrue(app.getSharedPreferences(app.packageName, 0).getBoolean("ONLY_HIGH", false))

        val extras = search()
        assertEquals("上海", extras.getString("INTENT_D_CITY"))
        assertEquals("杭州", extras.getString("INTENT_A_CITY"))
        // The date extra is yyyy-M-d without zero padding.
        assertEquals(SimpleDateFormat("yyyy-M-d").format(tomorrow), extras.getString("INTENT_SELECT_TIME"))
        // With the high-speed box ticked, INTENT_IS_HIGH is 0.
        assertEquals(0, extras.getInt("INTENT_IS_HIGH"))
        waitFor { binding.rvHistory.childCount == 1 }
        assertEquals("上海-杭州", binding.rvHistory.rows().single().text.toString())
    }

    @Test
    fun historyRefillsCities_clearEmptiesIt_andAllTrainsWithoutHighSpeedOnly() {
        startHome()
        val extras = search()
        assertEquals("北京", extras.getString("INTENT_D_CITY"))
        // Untouched, the route defaults to 北京 to 上海 and INTENT_IS_HIGH is 2.
        assertEquals(2, extras.getInt("INTENT_IS_HIGH"))
        waitFor { binding.rvHistory.childCount == 1 }

        pickCity(binding.tvArrivalCity, "广州")
        // Tapping the history row refills both cities from it, so the arrival just set to 广州 goes
        // back to 上海.
        binding.rvHistory.rows().single().performClick()
        assertEquals("上海", binding.tvArrivalCity.text.toString())

        binding.tvClear.performClick()
        waitFor { binding.rvHistory.childCount == 0 }
        // Clearing is checked in the database too, where queryAll must return nothing.
        assertTrue(runBlocking { MyDatabase.getDataBase(app).queryHistoryDao().queryAll() }.isEmpty())
    }

    @Test
    fun aRepeatedQueryKeepsItsIdAndComesFirst() {
        // Builds the view model straight on the application, with no fragment, to check
        // recordQuery against its DAO.
        val viewModel = HomeViewModel(app)
        val dao = viewModel.historyDao
        viewModel.recordQuery("北京", "上海")
        waitFor { runBlocking { dao.queryAll() }.size == 1 }
        val firstId = runBlocking { dao.queryAll() }.single().id
        viewModel.recordQuery("上海", "杭州")
        waitFor { runBlocking { dao.queryAll() }.size == 2 }
        // A short pause puts the repeated query later than 上海-杭州; queryAll then lists it first.
        Thread.sleep(5)
        viewModel.recordQuery("北京", "上海")
        waitFor { runBlocking { dao.queryAll() }.first().departureCity == "北京" }
        val all = runBlocking { dao.queryAll() }
        // Repeating 北京-上海 updates the existing row rather than adding one: the first row keeps
        // firstId and there are still 2 rows.
        assertEquals(listOf(firstId, 2), all.map { it.id }.let { listOf(it[0], it.size) })
        waitFor { viewModel.historyLiveData.value?.map { it.departureCity } == listOf("北京", "上海") }
        // Recording a query also stores its departure city under D_CITY.
        assertEquals("北京", app.getSharedPreferences(app.packageName, 0).getString("D_CITY", null))
    }

    @Test
    fun leavingForMineLetsGoOfTheHistory_andComingBackShowsItAgain() {
        startHome()
        search()
        waitFor { binding.rvHistory.childCount == 1 }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        idle()
        // Once Home's view is gone, historyLiveData must have no observer left.
        assertFalse(home.viewModel.historyLiveData.hasObservers())
        tabs.getTabAt(0)!!.select()
        idle()
        // Returning to tab 0 creates a new HomeFragment, so home is reassigned before binding is
        // read; the history row comes back from the database.
        home = main.supportFragmentManager.fragments.single() as HomeFragment
        waitFor { binding.rvHistory.childCount == 1 }
    }

    @Test
    fun swappingTwicePutsTheCitiesBack() {
        startHome()
        binding.ivSwap.performClick()
        binding.ivSwap.performClick()
        assertFalse(binding.tvDepartureCity.translationX > 0)
        assertEquals("北京", search().getString("INTENT_D_CITY"))
    }
}
