/*
 * Fills the calendar sheet. The chosen date is held in a shared reference while the user browses,
 * and only the confirm button copies it into the view model. Cancel just dismisses the sheet, so
 * the pending choice is discarded.
 */
package com.mellavel.gtpssc.module.home

import android.app.Dialog
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.module.calendar.CalendarListAdapter
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

/** Calendar dialog body */
internal class CalendarDialogAction(
    private val fragment: HomeFragment,
    private val bottomDialog: CommonBottomDialog<DialogCalendarBinding>
) : (DialogCalendarBinding, Dialog?) -> Unit {

    override fun invoke(binding: DialogCalendarBinding, dialog: Dialog?) {
        // Starts from the current selection, so confirming without picking a date keeps that
        // selection.
        val selectedTimeRef = Ref.ObjectRef<String>().apply { element = fragment.viewModel.selectedTime }
        binding.tvCancel.setOnClickListener { dialog?.dismiss() }
        binding.tvConfirm.setOnClickListener(MultiClickListener(0, fragment, selectedTimeRef, dialog))
        val calendarAdapter = CalendarListAdapter(bottomDialog.requireContext(), 15, fragment.viewModel.selectedTime)
        binding.lvCalendar.adapter = calendarAdapter
        // Each pick overwrites the pending value.
        calendarAdapter.setOnCalendarOrderListener { time -> selectedTimeRef.element = time }
    }
}
