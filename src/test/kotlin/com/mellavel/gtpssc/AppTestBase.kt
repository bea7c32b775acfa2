package com.mellavel.gtpssc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.mellavel.gtpssc.databinding.DialogCalendarBinding
import com.mellavel.gtpssc.data.dao.MyDatabase
import com.mellavel.gtpssc.module.weather.RegionStore
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.util.OptionUtil
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts each test on a new app: Koin, the database, the options and the stand-in address reset. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetApp() {
        // Koin stops first. Then the database is closed and cleared, so the next test opens a new
        // one.
        stopKoin()
        MyDatabase.instance?.close()
        MyDatabase.instance = null
        OptionUtil.options.clear()
        RegionStore.mainOpened.value = false
        // Clears the ticket.api.url property so one test's address does not carry into the next.
        System.clearProperty("ticket.api.url")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds, for work that Room or the network finish elsewhere. */
    fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of 50 ms, about 10 s, before failing.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Opens [fragment] in the stand-in host as IntentBuilder.startFragment does, with [extras] as its arguments. */
    fun <F : Fragment> open(fragment: Class<F>, extras: Intent = Intent()): Pair<ContainerActivity, F> {
        // The fragment's class name is put last, so extras cannot replace it.
        val intent = Intent(app, ContainerActivity::class.java).putExtras(extras).putExtra(ContainerActivity.EXTRA_FRAGMENT, fragment.name)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.fragments.first() as F
    }

    /** Opens [page]'s calendar with [opener], picks the day [offset] days from today and confirms. */
    fun pickInCalendar(page: Fragment, opener: View, offset: Int) {
        opener.performClick()
        idle()
        // The opener must show the dialog, tagged calendar, within one idle.
        val dialog = page.childFragmentManager.findFragmentByTag("calendar") as DialogFragment
        val calendar = DataBindingUtil.getBinding<DialogCalendarBinding>(dialog.requireView())!!
        // offset is a position in the calendar list, 0 being today. The row's click selects that
        // day.
        calendar.lvCalendar.adapter.getView(offset, null, calendar.lvCalendar).performClick()
        calendar.tvConfirm.performClick()
    }

    /** Builds the activity that [from] started last, with that intent. */
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
