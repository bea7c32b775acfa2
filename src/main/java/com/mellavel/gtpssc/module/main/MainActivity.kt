/*
 * Builds the bottom tab bar and swaps the matching page into the container on each tab change.
 * Each swap creates a fresh fragment, so a page keeps no state across tab switches.
 */
package com.mellavel.gtpssc.module.main

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.databinding.ActivityMainBinding
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.mine.MineFragment
import com.welsalia.common.module.main.AhzyMainActivity

/** Home and Mine, switched by the tabs at the bottom. */
class MainActivity : AhzyMainActivity() {
    /**
     * Order must match the tab titles, since a tab's position indexes this list.
     */
    private val pages = listOf<() -> Fragment>(::HomeFragment, ::MineFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        listOf("首页", "我的").forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Adding the first tab selects it before the listener exists, so page 0 is shown directly.
        // After recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) show(0)
    }

    private fun show(page: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.container, pages[page]()).commit()
    }
}
