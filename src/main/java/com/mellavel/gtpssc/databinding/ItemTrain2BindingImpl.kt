/*
 * Binds one Train2 to a train row of twenty mapped views: times, stations, train number, duration,
 * up to four seat rows handled by Train2BindingAdapter, and a summary price label. setViewModel
 * sets bit value 2 and invalidateAll sets bit value 4. executeBindings snapshots and clears those
 * bits under the lock, and when either is set it rewrites every view from the current train. The
 * summary label comes from parsing the piaojia price strings and summing the yupiao counts.
 */
package com.mellavel.gtpssc.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.mellavel.gtpssc.binding.Train2BindingAdapter
import com.mellavel.gtpssc.data.bean.Train2

class ItemTrain2BindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemTrain2Binding(bindingComponent, root, 0) {
    // bit 1: view model, bit 2: full rebind
    private var mDirtyFlags: Long = -1L
    /**
     * Fields follow the layout's binding indexes 0 to 19, matching the 20 entries requested from
     * mapBindings.
     */
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView1: TextView = bindings[1] as TextView
    private val mboundView10: TextView = bindings[10] as TextView
    private val mboundView11: LinearLayout = bindings[11] as LinearLayout
    private val mboundView12: TextView = bindings[12] as TextView
    private val mboundView13: TextView = bindings[13] as TextView
    private val mboundView14: LinearLayout = bindings[14] as LinearLayout
    private val mboundView15: TextView = bindings[15] as TextView
    private val mboundView16: TextView = bindings[16] as TextView
    private val mboundView17: LinearLayout = bindings[17] as LinearLayout
    private val mboundView18: TextView = bindings[18] as TextView
    private val mboundView19: TextView = bindings[19] as TextView
    private val mboundView2: TextView = bindings[2] as TextView
    private val mboundView3: TextView = bindings[3] as TextView
    private val mboundView4: TextView = bindings[4] as TextView
    private val mboundView5: TextView = bindings[5] as TextView
    private val mboundView6: TextView = bindings[6] as TextView
    private val mboundView7: TextView = bindings[7] as TextView
    private val mboundView8: LinearLayout = bindings[8] as LinearLayout
    private val mboundView9: TextView = bindings[9] as TextView

    init {
        this.mboundView0.setTag(null)
        this.mboundView1.setTag(null)
        this.mboundView10.setTag(null)
        this.mboundView11.setTag(null)
        this.mboundView12.setTag(null)
        this.mboundView13.setTag(null)
        this.mboundView14.setTag(null)
        this.mboundView15.setTag(null)
        this.mboundView16.setTag(null)
        this.mboundView17.setTag(null)
        this.mboundView18.setTag(null)
        this.mboundView19.setTag(null)
        this.mboundView2.setTag(null)
        this.mboundView3.setTag(null)
        this.mboundView4.setTag(null)
        this.mboundView5.setTag(null)
        this.mboundView6.setTag(null)
        this.mboundView7.setTag(null)
        this.mboundView8.setTag(null)
        this.mboundView9.setTag(null)
        setRootTag(root)
        // Only the full-rebind bit is set here, so the first pass fills every view.
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the flags under the lock means a setViewModel that runs meanwhile
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val train = mViewModel
        var trainno: String? = null
        var arrivaltime: String? = null
        var endstation: String? = null
        var departuretime: String? = null
        var station: String? = null
        var costtime: String? = null
        // A null train leaves all six strings null, which clears those texts, while the adapter
        // calls below still receive the null train.
        if (dirtyFlags and 6L != 0L && train != null) {
            endstation = train.endstation
            trainno = train.trainno
            arrivaltime = train.arrivaltime
            costtime = train.costtime
            station = train.station
            departuretime = train.departuretime
        }
        if (dirtyFlags and 6L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, departuretime)
            // Each seat row gets the whole train plus a row index from 0 to 3: bindRow gets the
            // container, and bindSecondaryText and bindPrimaryText get its two texts. Row 0's
            // container and secondary text are bound at the end of the block.
            Train2BindingAdapter.bindPrimaryText(this.mboundView10, train, 0)
            Train2BindingAdapter.bindRow(this.mboundView11, train, 1)
            Train2BindingAdapter.bindSecondaryText(this.mboundView12, train, 1)
            Train2BindingAdapter.bindPrimaryText(this.mboundView13, train, 1)
            Train2BindingAdapter.bindRow(this.mboundView14, train, 2)
            Train2BindingAdapter.bindSecondaryText(this.mboundView15, train, 2)
            Train2BindingAdapter.bindPrimaryText(this.mboundView16, train, 2)
            Train2BindingAdapter.bindRow(this.mboundView17, train, 3)
            Train2BindingAdapter.bindSecondaryText(this.mboundView18, train, 3)
            Train2BindingAdapter.bindPrimaryText(this.mboundView19, train, 3)
            TextViewBindingAdapter.setText(this.mboundView2, station)
            TextViewBindingAdapter.setText(this.mboundView3, arrivaltime)
            TextViewBindingAdapter.setText(this.mboundView4, endstation)
            TextViewBindingAdapter.setText(this.mboundView5, trainno)
            TextViewBindingAdapter.setText(this.mboundView6, costtime)
            var ticketCount = 0

            // Prices look like "<seat>¥<amount>"; entries without a price are skipped
            val prices =
                train?.piaojia?.filter { it.indexOf("¥") > 0 }?.mapNotNull {
                    // The sign must follow at least one character, so a bare "¥553" is skipped.
                    // The rest must parse as a Float: "X¥553.5" gives 553.5, and anything
                    // unparsable is dropped by mapNotNull.
                    try {
                        it.substring(it.indexOf("¥") + 1).toFloat()
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyList()
            // Counts like "12张" lose the suffix and add 12. Entries that fail to parse as Int add
            // nothing, and a null list leaves the total at 0.
            train?.yupiao?.forEach {
                try {
                    ticketCount += it.replace("张", "").toInt()
                } catch (e: Exception) {
                }
            }
            // The lowest price is shown, e.g. prices 553.5 and 933 give "￥553起"; with no parsed
            // price there is nothing to show.
            val priceText = if (ticketCount != 0) {
                // The minimum is truncated, so 553.5 shows "￥553起". The sold-out label depends
                // only on the summed count, so a row with tickets but no parsable price shows an
                // empty label.
                prices.minOrNull()?.let { String.format("￥%d起", it.toInt()) } ?: ""
            } else "售罄"
            // The label is red when the count is non-zero and grey when it is zero.
            this.mboundView7.text = priceText
            this.mboundView7.setTextColor(
                Color.parseColor(if (ticketCount != 0) "#EE4B3C" else "#FFCCCCCC")
            )
            Train2BindingAdapter.bindRow(this.mboundView8, train, 0)
            Train2BindingAdapter.bindSecondaryText(this.mboundView9, train, 0)
        }
    }

    /**
     * Reports true from setViewModel or invalidateAll until the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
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
     * Id 10 goes to setOnItemClickListener and id 16 to setViewModel. Other ids return false, and
     * a value of the wrong type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else {
            if (16 != variableId) {
                return false
            }
            setViewModel(variable as Train2?)
        }
        return true
    }

    /**
     * Sets bit value 2 and notifies id 16, so the next pass rewrites every view from this train.
     */
    override fun setViewModel(item: Train2?) {
        this.mViewModel = item
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Only stores the listener. It sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings does not read it.
     */
    override fun setOnItemClickListener(listener: View.OnClickListener?) {
        this.mOnItemClickListener = listener
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
