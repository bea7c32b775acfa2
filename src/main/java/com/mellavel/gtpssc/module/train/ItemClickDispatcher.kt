/*
 * Handles clicks in two cases chosen by kind. Kind 0 is the calendar dialog's confirm: it finds
 * the tab whose time equals the picked date, records and selects that tab, then dismisses the
 * dialog. Other kinds forward a row click to an adapter's item listener with the row's root view,
 * the clicked view and the holder's position.
 */
package com.mellavel.gtpssc.module.train

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import kotlin.jvm.internal.Ref

class ItemClickDispatcher(val kind: Int, val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val owner = owner as TrainFragment
                val payload = payload as Ref.ObjectRef<String>
                val extra = extra as Dialog?
                val size = owner.viewModel.tabTimes.size
                // Stops at the first matching tab. With no match the selection stays unchanged,
                // but the dialog still closes.
                for (i in 0 until size) {
                    if (owner.viewModel.tabTimes[i].time == payload.element) {
                        owner.viewModel.selectedTabIndex = i
                        owner.mViewBinding.tabLayout.getTabAt(i)?.select()
                        break
                    }
                }
                extra?.dismiss()
            }
            else -> {
                val owner = owner as BaseAdapter
                val payload = payload as BaseViewHolder<*>
                owner.itemClickListener
                    ?.onItemClick(payload.binding.root, v!!, extra, payload.adapterPosition)
            }
        }
    }
}
