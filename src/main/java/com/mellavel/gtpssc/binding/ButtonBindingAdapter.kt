package com.mellavel.gtpssc.binding

import android.view.View
import android.widget.Button

object ButtonBindingAdapter {
    /** With ads on, ordering first shows a video: the button says so. */
    fun setAdVisible(button: Button, adVisible: Boolean) {
        button.text = if (adVisible) "看视频预订" else "预订"
    }

    /**
     * Null drops the listener, yet the button is still made clickable.
     */
    fun setClickListener(button: Button, listener: View.OnClickListener?) = button.setOnClickListener(listener)
}
