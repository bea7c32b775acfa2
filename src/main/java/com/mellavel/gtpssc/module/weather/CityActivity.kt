/*
 * Lets the user pick a region from hot, city, search and drill-down lists. Each list's adapter is
 * fed from its own view-model LiveData through an updater observer. Choosing a region that has
 * sub-regions pushes them into the pick list. Choosing a leaf saves it, opens the main screen if
 * it was not yet opened, and closes this screen. Back presses go to the view model first.
 */
package com.mellavel.gtpssc.module.weather

import android.content.Intent
import android.os.Bundle
import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.data.bean.Region
import com.mellavel.gtpssc.databinding.ActivityCityBinding
import com.mellavel.gtpssc.module.base.MYBaseActivity
import com.mellavel.gtpssc.module.main.MainActivity
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentBuilder
import org.koin.android.viewmodel.ext.android.viewModel

class CityActivity : MYBaseActivity<ActivityCityBinding, CityViewModel>() {

    override val viewModel: CityViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // The lifecycle owner lets LiveData bound in the layout update views, and page and
        // viewModel are exposed to layout expressions.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        // Hot and pick rows route clicks through CityActionListener, while city and query rows
        // call selectRegion directly.
        val hotAdapter = object : CommonAdapter<Region>(
            16, 10, 0, 472,
            ListHelper.getSimpleItemCallback(), CityActionListener(this, 0), null
        ) {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.activity_city_query_item
            }
        }

        viewModel.hotList.observe(this,
            HotListUpdater(
                hotAdapter
            )
        )
        mViewBinding.rvHot.adapter = hotAdapter

        val cityAdapter = object : CommonAdapter<Region>(
            16, 10, 0, 472,
            ListHelper.getSimpleItemCallback(), { _, _, item, _ -> selectRegion(item) }, null
        ) {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.activity_city_query_item
            }
        }

        viewModel.cityList.observe(this,
            CityListUpdater(
                cityAdapter
            )
        )
        mViewBinding.rvCity.adapter = cityAdapter

        // Query rows pair a label with a region, and only the region is passed on.
        val queryAdapter =object : CommonAdapter<Pair<String, Region>>(
            16, 10, 0, 472,
            ListHelper.getSimpleItemCallback(), { _, _, item, _ -> selectRegion(item.second) }, null
        ) {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.activity_city_list_item
            }
        }
        viewModel.queryList.observe(this,
            QueryListUpdater(
                queryAdapter
            )
        )
        mViewBinding.rvQuery.adapter = queryAdapter

        val pickAdapter = object : CommonAdapter<Region>(
            16, 10, 0, 472,
            ListHelper.getSimpleItemCallback(), CityActionListener(this, 1), null
        ) {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.activity_city_query_item
            }
        }
        viewModel.pickList.observe(this,
            PickListUpdater(
                pickAdapter
            )
        )
        mViewBinding.rvPick.adapter = pickAdapter
    }

    fun selectRegion(region: Region) {
        val shouldFinish: Boolean
        with(viewModel) {
            when {
                // A null or empty sub-list marks a leaf. It is saved only when it has a code, yet
                // the screen finishes either way.
                region.list.isNullOrEmpty() -> {
                    if (region.code != null) RegionStore.saveRegion(region)
                    shouldFinish = true
                }
                else -> {
                    // Replaces only the pair's second part with the children. If pickList holds no
                    // value, it stays null.
                    pickList.value = pickList.value?.copy(second = region.list)
                    shouldFinish = false
                }
            }
        }

        if (shouldFinish) {
            // The flag keeps MainActivity from being started twice. CLEAR_TOP with SINGLE_TOP
            // reuses an existing instance in the task instead of stacking a new one.
            if (!RegionStore.mainOpened.value) {
                RegionStore.mainOpened.value = true
                val intentBuilder = IntentBuilder(this)
                intentBuilder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intentBuilder.startActivity(MainActivity::class.java, null)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // System back runs only when handleBack returns false.
        if (!viewModel.handleBack()) {
            super.onBackPressed()
        }
    }
}
