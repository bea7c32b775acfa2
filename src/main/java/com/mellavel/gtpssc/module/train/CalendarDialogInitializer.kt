/*
 * Fills in the calendar bottom dialog for a train fragment. The calendar list opens on the time of
 * the currently selected tab, and cancel dismisses the dialog. Confirm applies the last date the
 * adapter reported through a shared mutable holder, which the listener writes and the confirm
 * handler reads.
 */
package com.mellavel.gtpssc.module.train

import android.app.Dialog
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.module.calendar.CalendarListAdapter
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

class CalendarDialogInitializer(
    private val bottomDialog: CommonBottomDialog<DialogCalendarBinding>,
    private val fragment: TrainFragment
) : (DialogCalendarBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogCalendarBinding, dialog: Dialog?) {
        val selectTime = Ref.ObjectRef<String>()
        // Starts empty, so confirming before any pick still runs the tab search and closes the
        // dialog.
        selectTime.element = ""
        binding.tvCancel.setOnClickListener(ClickDispatcher(dialog, 0))
        binding.tvConfirm.setOnClickListener(ItemClickDispatcher(0, fragment, selectTime, dialog))
        val adapter = CalendarListAdapter(
            bottomDialog.requireContext(), 15,
            fragment.viewModel.tabTimes[fragment.mViewBinding.tabLayout.selectedTabPosition].time
        )
        binding.lvCalendar.adapter = adapter
        adapter.setOnCalendarOrderListener {
            selectTime.element = it
        }
    }
}
