package com.mellavel.gtpssc.module.train

import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * Sets up the date dialog as a full-width bottom sheet, dismissable by back or outside tap, with
 * half-dimmed background.
 */
class BottomDialogConfigurer(private val fragment: TrainDetailFragment) : (CommonBottomDialog<DialogCalendarBinding>) -> Unit {
    override fun invoke(commonBottomDialog: CommonBottomDialog<DialogCalendarBinding>) {
        commonBottomDialog.apply {
            dialogLayout = R.layout.dialog_calendar
            cancelable = true
            outsideCancelable = true
            backgroundDimAmount = 0.5f
            setWidthFactor(1.0f)
            // The content action receives the dialog itself so the adapter can get its context.
            action(CalendarDialogSetup(commonBottomDialog, fragment))
        }
    }
}
