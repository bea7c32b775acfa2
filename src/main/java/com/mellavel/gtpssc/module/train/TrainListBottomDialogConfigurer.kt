/*
 * Sets up the train screen's calendar bottom dialog at full width and half dim, closable by back
 * or by an outside tap. CalendarDialogInitializer is set as its action to wire the bound layout.
 */
package com.mellavel.gtpssc.module.train

import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class TrainListBottomDialogConfigurer(private val fragment: TrainFragment) : (CommonBottomDialog<DialogCalendarBinding>) -> Unit {
    override fun invoke(it: CommonBottomDialog<DialogCalendarBinding>) {
        it.layoutId = R.layout.dialog_calendar
        it.cancelable = true
        it.cancelOutSide = true
        it.dimAmount = 0.5f
        it.setWidthScale(1f)
        it.setAction(CalendarDialogInitializer(it, fragment))
    }
}
