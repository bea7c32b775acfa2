/*
 * Routes a view click to an action chosen by kind, casting the untyped target to what that action
 * needs. Kind 0 dismisses a dialog, 1 and 4 send a back press, 2 reloads a fragment's view model,
 * 3 clears the log files and refreshes, and any other kind detaches a drag layout from its parent.
 * A kind paired with the wrong target type throws ClassCastException.
 */
package com.mellavel.gtpssc.module.train

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import httplog.HttpLogFiles
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.widget.DragFrameLayout
import kotlin.jvm.internal.Ref

class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as Dialog?)?.dismiss()
            }
            1 -> {
                (target as BaseActivity).onBackPressed()
            }
            2 -> {
                (target as BaseVMFragment<*, *>).viewModel.reload()
            }
            3 -> {
                val target = target as HttpLogActivity
                // Deletes before refreshing, so the screen reloads the emptied logs.
                HttpLogFiles.logFile.deleteRecursively()
                target.refresh()
            }
            4 -> {
                (target as AhzyShortcutUninstallActivity).onBackPressed()
            }
            else -> {
                val target = target as Ref.ObjectRef<*>
                ((target.element as DragFrameLayout?)?.parent as? ViewGroup)?.removeView(target.element as View?)
            }
        }
    }
}
