/*
 * Builds the contents of the date-picker bottom sheet. It keeps the picked date in a shared holder
 * that starts empty. The calendar adapter's listener writes to that holder, and the confirm button
 * reads it. The cancel button only dismisses the dialog.
 */
package com.mellavel.gtpssc.module.train

import android.app.Dialog
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.module.calendar.CalendarListAdapter
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

class CalendarDialogSetup(private val bottomDialog: CommonBottomDialog<DialogCalendarBinding>, private val fragment: TrainDetailFragment) : (DialogCalendarBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCalendarBinding, dialog: Dialog) {
        // This holder is shared with ConfirmTimeClickListener, so that a pick made in the list can
        // be seen when confirm is tapped.
        val ref: Ref.ObjectRef<String> = Ref.ObjectRef()
        ref.element = ""
        binding.apply {
            tvCancel.setOnClickListener(DismissOrFinishClickListener(dialog, 0))
            tvConfirm.setOnClickListener(ConfirmTimeClickListener(fragment, ref, dialog))
            // The calendar opens on the time of the currently selected tab, falling back to tab 0
            // when no tab is selected yet.
            lvCalendar.adapter = CalendarListAdapter(bottomDialog.requireContext(), 15, fragment.viewModel.dateTabs[fragment.viewModel.selectedTab.value ?: 0].time)
            (lvCalendar.adapter as CalendarListAdapter).setOnCalendarOrderListener { time -> ref.element = time }
        }
    }
}
