/*
 * Walks CityActivity's region picker. rvPick drills down from provinces to cities to districts,
 * rvHot and rvCity jump straight to a city's districts, and rvQuery lists text matches with their
 * full path. Picking a district stores its code under REGION_CODE and finishes the activity.
 * MainActivity is started only when no region was saved before. Back from a district list first
 * returns to the provinces.
 */
package com.mellavel.gtpssc

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.gtpssc.databinding.ActivityCityBinding
import com.mellavel.gtpssc.module.main.MainActivity
import com.mellavel.gtpssc.module.weather.CityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RegionPickerTest : AppTestBase() {
    private lateinit var activity: CityActivity
    private val binding get() = activity.mViewBinding as ActivityCityBinding

    private fun start() {
        activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        idle()
    }

    private fun RecyclerView.rows(): List<TextView> {
        // Lets pending work settle first, so the rows reflect the list just tapped into.
        idle()
        return (0 until childCount).map { getChildAt(it) as TextView }
    }

    private fun RecyclerView.tap(text: String) = rows().first { it.text == text }.performClick()

    private fun savedRegion() = app.getSharedPreferences(app.packageName, 0).getString("REGION_CODE", null)

    @Test
    fun provinceCityDistrictSavesTheDistrictAndOpensMainOnce() {
        start()
        assertEquals(listOf("北京市", "浙江省", "广东省"), binding.rvPick.rows().map { it.text })
        binding.rvPick.tap("浙江省")
        binding.rvPick.tap("杭州")
        assertEquals(listOf("上城区", "西湖区"), binding.rvPick.rows().map { it.text })
        // Nothing is saved until a district is chosen.
        assertNull(savedRegion())
        binding.rvPick.tap("西湖区")
        assertEquals("330106", savedRegion())
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        start()
        binding.rvHot.tap("深圳")
        binding.rvPick.tap("南山区")
        assertEquals("440305", savedRegion())
        assertTrue(activity.isFinishing)
        // On the second run a code is already saved, so the activity finishes without starting
        // MainActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backFromADistrictListReturnsToTheProvincesBeforeClosing() {
        start()
        binding.rvCity.tap("宁波")
        // A city tapped in rvCity fills rvPick with its districts.
        assertEquals(listOf("海曙区"), binding.rvPick.rows().map { it.text })
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(listOf("北京市", "浙江省", "广东省"), binding.rvPick.rows().map { it.text })
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aQueryListsMatchingRegionsWithTheirPath() {
        start()
        // Typing alone runs the search; a match reads as province, city and district separated by
        // spaces.
        binding.etQuery.setText("西湖")
        assertEquals(listOf("浙江省 杭州 西湖区"), binding.rvQuery.rows().map { it.text })
        binding.rvQuery.tap("浙江省 杭州 西湖区")
        assertEquals("330106", savedRegion())
    }
}
