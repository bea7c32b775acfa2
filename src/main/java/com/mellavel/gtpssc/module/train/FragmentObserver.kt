/*
 * Reacts to LiveData changes for fragments, with kind choosing how the value is read. Kind 0 takes
 * a train list for the train fragment's adapter and empty label. Any other kind takes a refresh
 * flag for a list fragment's swipe layout.
 */
package com.mellavel.gtpssc.module.train

import android.view.View
import androidx.lifecycle.Observer
import com.mellavel.gtpssc.data.bean.Train2
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter

class FragmentObserver(val fragment: BaseVMFragment<*, *>, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val trainFragment = fragment as TrainFragment
                val trains = it as List<Train2>
                (trainFragment.mViewBinding.rvTrain.adapter as CommonAdapter<Train2>).submitList(trains.toMutableList())
                // The empty label shows only for a zero-length list.
                trainFragment.mViewBinding.tvEmpty.visibility = if (trains.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                val listFragment = fragment as BaseListFragment<*>
                val refreshing = it as Boolean?
                if (refreshing != null) {
                    listFragment.refreshLayout?.isRefreshing = refreshing
                }
            }
        }
    }
}
