/*
 * Keeps the view model's selected tab index in step with the date tabs and reloads the trains for
 * the chosen day; every tab position needs an entry in tabTimes.
 */
package com.mellavel.gtpssc.module.train

import com.google.android.material.tabs.TabLayout

/** Loads the trains of the selected date tab. */
class TabSelectListener(private val fragment: TrainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.selectedTabIndex = tab.position
        fragment.viewModel.loadTrains(fragment.viewModel.tabTimes[tab.position].apiDate)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
