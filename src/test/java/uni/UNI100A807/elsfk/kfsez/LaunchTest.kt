/*
 * Robolectric tests for the first-launch flow. SplashActivity shows a consent dialog with three
 * controls. Agree records that the first launch is done and opens HomeActivity after a delay.
 * Cancel finishes without recording anything. The dialog text carries exactly one clickable policy
 * link. AdSwitch is shared across tests, so it is turned back on after each one.
 */
package uni.UNI100A807.elsfk.kfsez

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.velmetra.libs.ads.AdSwitch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity
import uni.UNI100A807.elsfk.kfsez.ui.SplashActivity
import uni.UNI100A807.elsfk.kfsez.utils.mmkv

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun adsBackOn() {
        AdSwitch.adEnabled = true
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A finished splash both starts HomeActivity and finishes itself; both are checked.
     */
    private fun assertOpensHome(splash: SplashActivity) {
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withAdsOffAgreeCountsDownToHomeAndLaterLaunchesSkipTheDialog() {
        // With ads off, agreeing clears the first-launch flag at once. The countdown then has
        // started nothing at 2400 ms and opens Home by 2600 ms.
        AdSwitch.adEnabled = false
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgree).performClick()
        assertFalse(mmkv.INSTANCE.isFirstLaunch)
        idleFor(2400)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleFor(200)
        assertOpensHome(splash)

        // Resetting ShadowDialog lets the second launch prove no dialog appears. With the first
        // launch done and ads back on, Home opens within 1600 ms.
        ShadowDialog.reset()
        AdSwitch.adEnabled = true
        val again = launch()
        assertNull(ShadowDialog.getLatestDialog())
        idleFor(1600)
        assertOpensHome(again)
    }

    @Test
    fun cancelFinishesWithoutAgreeing() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
        // Cancelling records nothing, so the launch still counts as the first.
        assertTrue(mmkv.INSTANCE.isFirstLaunch)
    }

    @Test
    fun thePolicyLinkOpensTheAddress() {
        val splash = launch()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content)!!
        val text = content.text as Spanned
        // single() fails the test unless the text holds exactly one clickable span. Clicking it
        // must start a VIEW intent for the policy address.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(content)
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://privacy.example/policy"), opened.data)
    }
}
