/*
 * Sets up the calendar bottom sheet with its layout, bottom placement, dismissal on outside taps,
 * half dimming and full width, then hands the sheet's content setup to CalendarDialogAction for
 * the same fragment.
 */
package com.mellavel.gtpssc.module.home

import com.mellavel.gtpssc.R
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/** Calendar bottom-sheet style */
internal class BottomDialogSetup(private val fragment: HomeFragment)
    : (CommonBottomDialog<DialogCalendarBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogCalendarBinding>) {
        dialog.layoutId = R.layout.dialog_calendar
        dialog.isBtm = true
        dialog.cancelOutSide = true
        dialog.dimAmount = 0.5f
        dialog.setWidthScale(1.0f)
        dialog.setAction(CalendarDialogAction(fragment, dialog))
    }
}
