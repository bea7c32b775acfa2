/*
 * Configures the calendar bottom sheet. The sheet is cancelable by back press or by an outside
 * touch, dims the screen behind it by half and spans the full width. Its views are then wired by
 * CalendarDialogSetup.
 */
package com.mellavel.gtpssc.module.train

import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class TrainDetailBottomDialogConfigurer(private val fragment: TrainDetailFragment) : (CommonBottomDialog<DialogCalendarBinding>) -> Unit {
    override fun invoke(commonBottomDialog: CommonBottomDialog<DialogCalendarBinding>) {
        commonBottomDialog.apply {
            layoutId = R.layout.dialog_calendar
            cancelable = true
            cancelOutSide = true
            dimAmount = 0.5f
            setWidthScale(1.0f)
            // The dialog passes itself to CalendarDialogSetup so that the setup can get a context
            // for the calendar adapter.
            setAction(CalendarDialogSetup(commonBottomDialog, fragment))
        }
    }
}
