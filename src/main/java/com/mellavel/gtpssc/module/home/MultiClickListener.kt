/*
 * Dispatches one click to one of three actions chosen by kind. It casts the untyped target,
 * payload and extra to the types that action needs. A mismatched argument throws
 * ClassCastException when the click happens.
 */
package com.mellavel.gtpssc.module.home

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.module.main.AhzyMainActivity
import kotlin.jvm.internal.Ref

/** Click listener shared by several call sites; [kind] selects the action */
internal class MultiClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> { // calendar confirm
                target as HomeFragment
                val ref = payload as Ref.ObjectRef<String>
                val dialog = extra as Dialog?
                target.viewModel.selectedTime = ref.element
                target.mViewBinding.tvToday.visibility = if (ref.element == target.viewModel.today) View.VISIBLE else View.GONE
                // Drops the year and turns the rest into a label, so a value ending in -3-5
                // becomes 3月5日.
                target.mViewBinding.tvTime.text = ref.element.let { it.substring(it.indexOf("-", 0) + 1).replace("-", "月") + "日" }
                dialog?.dismiss()
            }
            1 -> { // BaseAdapter item click
                val adapter = target as BaseAdapter
                val holder = extra as BaseViewHolder<*>
                // Forwards the click to the adapter's item listener with the holder's current
                // position; view must be non-null here.
                adapter.itemClickListener?.onItemClick(view!!, view, payload, holder.adapterPosition)
            }
            else -> { // audit ad click
                target as AhzyApplication
                val activity = payload as AhzyMainActivity
                val ad = extra as AuditAdMaterial
                target.onAuditAdClick(activity, ad)
            }
        }
    }
}
