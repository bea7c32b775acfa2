/*
 * Binds one Seat and a click listener to a seat row: the name, the price, the remaining-ticket
 * text and an order button. Each setter stores its value, ORs a dirty bit under the object lock
 * and requests a rebind. executeBindings later takes and clears the bits under the same lock and
 * updates only the views whose mask matches. The constructor's invalidateAll sets the full-rebind
 * bit, so the first pass writes every view, including the button's ad visibility, which only a
 * full rebind refreshes.
 */
package com.mellavel.gtpssc.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.media.PriceFormatter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.mellavel.gtpssc.binding.ButtonBindingAdapter
import com.mellavel.gtpssc.data.bean.Seat
import com.welsalia.common.util.AdUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class ItemSeatBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemSeatBinding(bindingComponent, root, 0, bindings[4] as QMUIRoundButton) {

    // bit 0: click listener, bit 1: view model, bit 2: full rebind
    private var mDirtyFlags: Long = -1L
    /**
     * Views come from mapBindings by index; index 4 is the order button, which is passed to the
     * superclass instead.
     */
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView1: TextView = bindings[1] as TextView
    private val mboundView2: TextView = bindings[2] as TextView
    private val mboundView3: TextView = bindings[3] as TextView

    init {
        this.btnOrder.setTag(null)
        mboundView0.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        mboundView3.setTag(null)
        setRootTag(root)
        // Replaces the initial -1 with only the full-rebind bit and schedules the first
        // executeBindings pass.
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset happen under the lock, so a setter running meanwhile sets bits for a
        // later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val onItemClickListener = mOnItemClickListener
        val seat = mViewModel
        var seatName: String? = null
        var orderEnabled = false
        var priceStr: String? = null
        var orderColor: String? = null

        // Mask 6 means the seat changed or a full rebind is due. A null seat leaves the count at
        // 0, so it is drawn as sold out with a disabled button.
        if (dirtyFlags and 6L != 0L) {
            val price: Float?
            val amount: Int?
            if (seat != null) {
                price = seat.seatPrice
                seatName = seat.seatName
                amount = seat.seatresidue
            } else {
                price = null
                seatName = null
                amount = null
            }
            // The price is truncated, not rounded: 88.9 becomes 88, and a null price becomes 0.
            val priceYuan = price?.toInt() ?: 0
            val residue = ViewDataBinding.safeUnbox(amount)
            priceStr = PriceFormatter.formatPrice("￥", priceYuan)

            // Only a count of exactly zero disables the button and picks grey; any other count,
            // including a negative one, enables it in blue.
            val soldOut = residue == 0
            orderEnabled = residue != 0

            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = dirtyFlags or if (soldOut) {
                    16L
                } else {
                    8L
                }
            }
            orderColor = if (soldOut) {
                "#FFE2E2E2"
            } else {
                "#FF1777FF"
            }
        }
        if (dirtyFlags and 6L != 0L) {
            if (orderColor != null) {
                (this.btnOrder.background as QMUIRoundButtonDrawable)
                    .setColor(ColorStateList.valueOf(Color.parseColor(orderColor)))
            }
            this.btnOrder.isEnabled = orderEnabled
            TextViewBindingAdapter.setText(this.mboundView1, seatName)
            TextViewBindingAdapter.setText(mboundView2, priceStr)
            // With a null seat the remaining-count text is cleared like the other fields.
            if (seat != null) {
                // Examples: 120 shows 有票, 0 shows 售罄 and 7 shows "7张"; a null count is treated as
                // 0.
                val count = seat.seatresidue ?: 0
                mboundView3.text = if (count >= 99) {
                    "有票"
                } else if (count == 0) {
                    "售罄"
                } else {
                    "${count}张"
                }
                this.mboundView3.setTextColor(Color.parseColor("#FF222222"))
            } else {
                mboundView3.text = null
            }
        }
        // Visibility depends only on global AdUtil state, so a later setViewModel does not refresh
        // it, only invalidateAll. It is visible when appStatus is absent or "ONLINE" and ads are
        // not switched off.
        if (dirtyFlags and 4L != 0L) {
            ButtonBindingAdapter.setAdVisible(
                this.btnOrder,
                (AdUtil.adOptionInfo?.appStatus == null || AdUtil.adOptionInfo?.appStatus == "ONLINE") && !AdUtil.isAdOff()
            )
        }
        // Mask 5 means the listener changed or a full rebind is due.
        if (dirtyFlags and 5L != 0L) {
            ButtonBindingAdapter.setClickListener(this.btnOrder, onItemClickListener)
        }
    }

    /**
     * Stays true from any setter until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(p0: Int, p1: Any?, p2: Int): Boolean {
        return false
    }

    /**
     * Id 10 is the click listener and id 16 is the view model. Any other id returns false to
     * report it was not handled, and a value of the wrong type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else {
            if (16 != variableId) {
                return false
            }
            setViewModel(variable as Seat?)
        }
        return true
    }

    /**
     * Sets bit value 2, so several calls before the next pass merge into one rebind.
     */
    override fun setViewModel(viewModel: Seat?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Sets bit value 1 and notifies id 10; the next pass only re-attaches the listener unless
     * other bits are set.
     */
    override fun setOnItemClickListener(listener: View.OnClickListener?) {
        this.mOnItemClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
