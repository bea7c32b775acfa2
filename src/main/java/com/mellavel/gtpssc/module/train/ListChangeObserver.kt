/*
 * A single observer type, with the kind choosing which list it feeds. Kind 0 sends seat lists to
 * the train detail adapter and toggles the empty view. Any other kind sends items to a
 * BaseListActivity's adapter.
 */
package com.mellavel.gtpssc.module.train

import android.view.View
import androidx.lifecycle.Observer
import com.mellavel.gtpssc.data.bean.Seat
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter

class ListChangeObserver(private val target: Any, private val kind: Int) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                val fragment = target as TrainDetailFragment
                val list = it as List<Seat>
                (fragment.mViewBinding.rvSeat.adapter as CommonAdapter<Seat>).submitList(list.toMutableList())
                // The empty view shows exactly when the list is empty, and hides otherwise.
                fragment.mViewBinding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                val activity = target as BaseListActivity<*>
                val items = it as List<*>
                activity.listAdapter().submitList(items.toMutableList() as List<Nothing>)
            }
        }
    }
}
