/*
 * Checks two screens against their inputs: the guide page must show the title and content of the
 * News put in its intent under INTENT_DETAIL_DATA, and the main activity's second tab must hold a
 * MineFragment whose version line reads 版本 1.0.0.
 */
package com.mellavel.gtpssc

import android.content.Intent
import com.mellavel.gtpssc.data.bean.News
import com.google.android.material.tabs.TabLayout
import com.mellavel.gtpssc.databinding.FragmentGuideDetailBinding
import com.mellavel.gtpssc.databinding.FragmentMineBinding
import com.mellavel.gtpssc.module.guide.GuideDetailFragment
import com.mellavel.gtpssc.module.main.MainActivity
import com.mellavel.gtpssc.module.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class GuideAndMineTest : AppTestBase() {
    @Test
    fun theGuidePageShowsTheNewsHandedIn() {
        val guide = open(GuideDetailFragment::class.java, Intent().putExtra("INTENT_DETAIL_DATA", News("春运购票指南", "提前15天开售。"))).second
        val binding = guide.mViewBinding as FragmentGuideDetailBinding
        assertEquals("春运购票指南", binding.tvTitle.text.toString())
        assertEquals("提前15天开售。", binding.tvContent.text.toString())
        // adContainer has no child views, so in this run the guide page puts nothing in its ad
        // slot.
        assertEquals(0, binding.adContainer.childCount)
    }

    @Test
    fun mineShowsTheVersionFromTheManifest() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Tab index 1 is the mine tab; single() below then requires that exactly one fragment, the
        // MineFragment, is left in the manager.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val mine = main.supportFragmentManager.fragments.single() as MineFragment
        assertEquals("版本 1.0.0", (mine.mViewBinding as FragmentMineBinding).versionTv.text.toString())
    }
}
