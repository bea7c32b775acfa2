/*
 * Handles the confirm taps of two dialogs, choosing the behaviour by the kind set in the
 * constructor. Kind 0 moves the train detail screen to the picked date, reloads its tickets and
 * closes the calendar. Kind 1 closes a dialog and then runs a callback, or finishes the activity
 * when there is no callback.
 */
package com.mellavel.gtpssc.module.train

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class ConfirmTimeClickListener private constructor(private val kind: Int, private val dialog: Dialog?, private val owner: Any?, private val extra: Any?) : View.OnClickListener {
    /**
     * Kind 0: the owner is the fragment and the extra holds the picked time.
     */
    constructor(fragment: TrainDetailFragment, pickedTime: Ref.ObjectRef<String>, dialog: Dialog?) : this(0, dialog, fragment, pickedTime)
    /**
     * Kind 1: the owner is the optional callback and the extra is the activity.
     */
    constructor(dialog: Dialog?, callback: (() -> Unit)?, activity: FragmentActivity) : this(1, dialog, callback, activity)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as TrainDetailFragment
                val pickedTime = extra as Ref.ObjectRef<String>
                fragment.viewModel.apply {
                    // The first tab whose time equals the picked string wins. If nothing was
                    // picked (the holder is still "") or no tab matches, nothing is reloaded, but
                    // the dialog still closes.
                    for (i in dateTabs.indices) {
                        if (dateTabs[i].time == pickedTime.element) {
                            selectedTab.value = i
                            // reload the tickets for the chosen date
                            val date = dateTabs[selectedTab.value ?: 0].apiDate
                            showLoading()
                            // The view model refreshes on both outcomes, so the loading state ends
                            // whether the fetch succeeds or fails.
                            launch { fetchTrainTickets(date) }
                                .onSuccess { refreshAfterSuccess() }
                                .onError { logErrorAndRefresh(it) }
                            break
                        }
                    }
                }
                dialog?.dismiss()
            }
            else -> {
                val callback = owner as (() -> Unit)?
                val activity = extra as FragmentActivity
                dialog?.dismiss()
                // invoke() returns a non-null Unit, so finish() runs only when the callback is
                // null.
                callback?.invoke() ?: activity.finish()
            }
        }
    }
}
