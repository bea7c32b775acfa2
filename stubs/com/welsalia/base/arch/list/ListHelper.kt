// Stand-in for the maker's base library: list helpers and the list page bases.
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.adapter.CommonAdapter

object ListHelper {
    /** Items are the same, and show the same, when they are equal. */
    fun <T> getSimpleItemCallback() = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }
}

/** A page that is one pull-to-refresh list. */
abstract class BaseListFragment<VM : BaseViewModel> : BaseVMFragment<ViewDataBinding, VM>() {
    var refreshLayout: SwipeRefreshLayout? = null

    abstract fun getListAdapter(): CommonAdapter<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).also {
            it.addView(RecyclerView(it.context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = getListAdapter()
            })
            refreshLayout = it
        }
}

/** An activity that is one list. */
abstract class BaseListActivity<T> : BaseActivity() {
    abstract fun listAdapter(): CommonAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = listAdapter()
        })
    }
}
