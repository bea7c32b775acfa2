/*
 * Checks the start flow from SplashActivity. On first launch a consent AlertDialog holds
 * everything until its positive button is pressed. That stores sp_is_agreement and leads to
 * MainActivity, with Home set to 北京, 上海 and today's date. With consent stored, a new splash shows
 * no dialog, advances its progress bar and finishes into MainActivity on its own.
 */
package com.mellavel.gtpssc

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.mellavel.gtpssc.databinding.FragmentHomeBinding
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.main.MainActivity
import com.mellavel.gtpssc.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

class StartTest : AppTestBase() {
    @Test
    fun splashShowsItsProgressBar() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<ProgressBar>(R.id.progressBar))
    }

    @Test
    fun firstStartAsksConsentThenShowsHome_laterStartsDoNot() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(consent.isShowing)
        // While consent is pending, nothing is started.
        assertNull(shadowOf(splash).nextStartedActivity)

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { splash.isFinishing }
        assertTrue(app.getSharedPreferences(app.packageName, 0).getBoolean("sp_is_agreement", false))
        val main = follow(splash, MainActivity::class.java)
        idle()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        val binding = home.mViewBinding as FragmentHomeBinding
        assertEquals("北京", binding.tvDepartureCity.text.toString())
        assertEquals("上海", binding.tvArrivalCity.text.toString())
        assertEquals(SimpleDateFormat("M月d日").format(Date()), binding.tvTime.text.toString())

        // Forgets the first dialog, so getLatestDialog can prove that the second launch opens
        // none.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        // A real-time pause: the splash must have advanced its progress but, as asserted, not yet
        // finished.
        Thread.sleep(300)
        idle()
        assertFalse(again.isFinishing)
        assertTrue(again.findViewById<ProgressBar>(R.id.progressBar).progress > 0)
        waitFor { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
