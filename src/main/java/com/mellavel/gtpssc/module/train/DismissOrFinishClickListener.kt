/*
 * Handles a tap in one of two ways, chosen by the kind. Kind 0 dismisses a dialog. Any other kind
 * cancels and finishes the activity hosting a WebPageFragment.
 */
package com.mellavel.gtpssc.module.train

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welsalia.common.module.web.WebPageFragment
import logger.AppLogger

class DismissOrFinishClickListener(private val target: View.OnCreateContextMenuListener?, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The cast allows a null target, which makes the tap a no-op.
            0 -> (target as Dialog?)?.dismiss()
            else -> {
                val fragment = target as WebPageFragment
                val activity = fragment.activity
                // The result is set and the activity finished only while it is attached and not
                // already finishing; otherwise the tap is just logged.
                if (activity != null && !activity.isFinishing) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    AppLogger.debug("IntentUtils activity is null or is finishing")
                }
            }
        }
    }
}
