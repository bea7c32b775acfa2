/*
 * Routes LiveData updates to screen code by the integer kind, casting both target and value to the
 * types that kind expects. Kinds 0 and 1 load city or query-history lists into a CommonAdapter,
 * kind 2 turns a date-tab index into the train detail title, and kinds 3 and 4 pass a PageState to
 * an activity or fragment. There is no shared state, but each observer must be built with a target
 * that matches its kind, or the first cast throws ClassCastException.
 */
package com.mellavel.gtpssc.module.city

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.data.bean.QueryHistory
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.train.TrainDetailFragment
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter

// kind 决定 target 的类型以及收到数据后的处理方式
class CityChangeObserver<T>(private val target: Any?, private val kind: Int) :
    Observer<T> {
    override fun onChanged(value: T) {
        // Any kind other than 0 to 4, including negatives, falls to the else branch and is treated
        // as a list for a BaseListFragment.
        when (kind) {
            0 -> {
                val fragment = target as SelectCityFragment
                val list = value as List<City>
                (fragment.mViewBinding.rvCity.adapter as CommonAdapter<City>).submitList(list)
                // The empty view is shown only for an empty list, for example a search with no
                // match, and hidden again by the next non-empty update.
                fragment.mViewBinding.tvEmpty.isVisible = list.isEmpty()
            }

            1 -> {
                val fragment = target as HomeFragment
                val list = value as List<QueryHistory>
                (fragment.mViewBinding.rvHistory.adapter as CommonAdapter<QueryHistory>).submitList(list.toMutableList())
                if (list.isNotEmpty()) {
                    // The scroll runs only when there is a row at position 0 to scroll to.
                    fragment.mViewBinding.rvHistory.smoothScrollToPosition(0)
                }
            }

            2 -> {
                val fragment = target as TrainDetailFragment
                val index = value as Int
                // dateTabs must hold more than index entries. Indexes 0-2 add a relative-day word,
                // e.g. index 1 gives "<date> 明天出发". Higher indexes show the date only.
                val timeText = when (index) {
                    0 -> {
                        "${fragment.viewModel.dateTabs[index].date} 今天"
                    }

                    1 -> {
                        "${fragment.viewModel.dateTabs[index].date} 明天"
                    }

                    2 -> {
                        "${fragment.viewModel.dateTabs[index].date} 后天"
                    }

                    else -> {
                        "${fragment.viewModel.dateTabs[index].date} "
                    }
                }
                // In the else case the date keeps its trailing space, so index 5 gives "<date>
                // 出发".
                fragment.mViewBinding.tvTitle.text = "${timeText}出发"
            }

            3 -> {
                val activity = target as BaseVMActivity<*, *>
                val state = value as PageState
                activity.handlePageState(state)
            }

            4 -> {
                val fragment = target as BaseVMFragment<*, *>
                val state = value as PageState
                fragment.handlePageState(state)
            }

            else -> {
                val fragment = target as BaseListFragment<*>
                val list = value as List<Any>
                // The adapter receives a mutable copy, not the posted list itself.
                fragment.getListAdapter().submitList(list.toMutableList())
            }
        }
    }
}
