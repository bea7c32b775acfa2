/*
 * Walks the app screen by screen under Robolectric and prints each screen's visible text. Each
 * pass builds the activity from the current intent, drains the main looper, and prints its views
 * and any showing dialog. When allowed, it then clicks the dialog's positive button and waits for
 * the activity to start another one. The walk ends when no new activity starts.
 */
package com.mellavel.gtpssc

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (not part of the test suite): boots the app from the manifest's
 * launcher activity and prints the texts that the screen shows. With -Dapp.accept=true it accepts
 * the consent and follows the app to the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppScreen {
    /**
     * Koin refuses a second start, so it is stopped after each run.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun show() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${cls.simpleName}")
            print(activity.window.decorView)
            (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.let {
                println("== dialog")
                print(it.window!!.decorView)
            }
            // Without the property, only the launcher screen is printed.
            if (System.getProperty("app.accept") != "true") return
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            intent = null
            // Up to 100 rounds of idling and 100 ms sleeps, about ten seconds, wait for an intent
            // that the activity starts later.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(100); null }
                if (intent != null) break
            }
        }
    }

    /**
     * Walks depth first. A hidden view is skipped with its whole subtree, and check boxes and
     * switches get an [x] or [ ] mark.
     */
    private fun print(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println((if (view is CompoundButton) (if (view.isChecked) "[x] " else "[ ] ") else "") + view.text.toString().replace("\n", " "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
