package com.mellavel.gtpssc.module.weather

import android.view.View
import androidx.lifecycle.Observer
import com.mellavel.gtpssc.data.bean.Region
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** Shows each new list of the region picker in its adapter. */
open class ListUpdater<T>(private val adapter: CommonAdapter<T>) : Observer<List<T>> {
    override fun onChanged(value: List<T>) = adapter.submitList(value)
}

/**
 * Named subclasses give each list its own observer type; they add nothing to ListUpdater.
 */
class HotListUpdater(adapter: CommonAdapter<Region>) : ListUpdater<Region>(adapter)

class CityListUpdater(adapter: CommonAdapter<Region>) : ListUpdater<Region>(adapter)

class QueryListUpdater(adapter: CommonAdapter<Pair<String, Region>>) : ListUpdater<Pair<String, Region>>(adapter)

/** The pick list shows the regions now offered, the second part. */
class PickListUpdater(private val adapter: CommonAdapter<Region>) : Observer<Pair<List<Region>, List<Region>?>> {
    /**
     * The first half, the provinces, is never shown here.
     */
    override fun onChanged(value: Pair<List<Region>, List<Region>?>) = adapter.submitList(value.second)
}

/** A tapped region of the hot list (kind 0) or the pick list (kind 1) is selected. */
class CityActionListener(private val activity: CityActivity, private val kind: Int) : (View, View, Region, Int) -> Unit {
    /**
     * Only region reaches selectRegion; the views and position play no part.
     */
    override fun invoke(view: View, clickedView: View, region: Region, position: Int) = activity.selectRegion(region)
}
