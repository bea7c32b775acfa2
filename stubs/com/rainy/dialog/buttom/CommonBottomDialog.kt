// Stand-in for the dialog library (com.rainy.dialog): a dialog fragment that inflates a
// data-binding layout, hands its binding to an action, and sits at the bottom of the screen.
package com.rainy.dialog.buttom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

class CommonBottomDialog<T : ViewDataBinding> : DialogFragment() {
    var layoutId = 0
    var isBtm = true
    @set:JvmName("setCancelableOnBack")
    var cancelable = true
    var cancelOutSide = true
    var dimAmount = 0.5f
    private var widthScale = 1f
    private var action: ((T, Dialog) -> Unit)? = null

    fun setWidthScale(scale: Float) { widthScale = scale }

    fun setAction(action: (T, Dialog) -> Unit) { this.action = action }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also { action?.invoke(it, requireDialog()) }.root

    override fun onStart() {
        super.onStart()
        isCancelable = cancelable
        val dialog = requireDialog()
        dialog.setCanceledOnTouchOutside(cancelOutSide)
        dialog.window?.apply {
            setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
            if (isBtm) setGravity(Gravity.BOTTOM)
        }
    }
}
