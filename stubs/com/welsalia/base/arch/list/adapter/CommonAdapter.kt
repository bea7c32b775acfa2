// Stand-in for the maker's base library (com.welsalia.base): data-binding list adapters. A row's
// item goes to its layout's variable [variableId]; a click on the row, or on a view bound to the
// listener variable, reaches the item click listener.
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.gtpssc.module.home.MultiClickListener
import com.mellavel.gtpssc.module.train.ItemClickDispatcher

open class BaseViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder<ViewDataBinding>>() {
    var itemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(view: View, clickedView: View, item: Any?, position: Int)
    }
}

/** A listener of (row, item, position) as one of (row, clicked view, item, position). */
private fun <T> withClickedView(listener: ((View, T, Int) -> Unit)?): ((View, View, T, Int) -> Unit)? =
    listener?.let { { view, _, item, position -> it(view, item, position) } }

abstract class CommonAdapter<T>(
    private val variableId: Int,
    private val listenerVariableId: Int,
    private val positionVariableId: Int,
    @Suppress("unused") private val flags: Int,
    itemCallback: DiffUtil.ItemCallback<T>,
    listener: ((View, View, T, Int) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") extra: Any?
) : BaseAdapter() {
    constructor(variableId: Int, listenerVariableId: Int, positionVariableId: Int, flags: Int,
                itemCallback: DiffUtil.ItemCallback<T>, listener: ((View, T, Int) -> Unit)?, extra: Any?) :
            this(variableId, listenerVariableId, positionVariableId, flags, itemCallback, withClickedView(listener), extra)
    constructor(itemCallback: DiffUtil.ItemCallback<T>, listener: ((View, T, Int) -> Unit)?, variableId: Int = 16) :
            this(variableId, 10, 0, 0, itemCallback, listener, null)

    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(itemCallback).setBackgroundThreadExecutor(Runnable::run).build())

    init {
        @Suppress("UNCHECKED_CAST")
        if (listener != null) itemClickListener = OnItemClickListener { v, clicked, item, p -> listener(v, clicked, item as T, p) }
    }

    open fun getItemLayoutId(viewType: Int): Int = 0

    fun submitList(list: List<T>?) = differ.submitList(list)

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableId, item)
        if (positionVariableId != 0) holder.binding.setVariable(positionVariableId, position)
        holder.binding.setVariable(listenerVariableId, ItemClickDispatcher(1, this, holder, item))
        holder.binding.root.setOnClickListener(MultiClickListener(1, this, item, holder))
        holder.binding.executePendingBindings()
    }
}
