/*
 * Robolectric tests for the ad flow, hosted in a ScoreRuleActivity. They call AdTools and the
 * listener directly, advance the main looper with idleFor, and treat an ad as showing when a
 * TextView with the ad text sits among the content view's children. The timings assume an ad
 * appears once the looper idles and closes within 1500 ms of idle time.
 */
package uni.UNI100A807.elsfk.kfsez

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.velmetra.libs.storage.AdHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity
import uni.UNI100A807.elsfk.kfsez.ui.ScoreRuleActivity
import uni.UNI100A807.elsfk.kfsez.utils.AdTools
import uni.UNI100A807.elsfk.kfsez.utils.RewardVideoAdListener

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(ScoreRuleActivity::class.java).setup().get()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    /**
     * Advances the paused main looper by the given time, running every task due within it. With 0,
     * only tasks already due run.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Only direct children of the content view are checked.
     */
    private fun adShowing() = (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "广告" }

    @Test
    fun aRewardVideoRunsTheRewardOnceAfterARewardedClose() {
        var rewards = 0
        var loads = 0
        // showAd is true and the load and reward lambdas count calls; loadFailed does nothing.
        AdTools.showRewardVideoAd(activity, true, { loads++ }, {}, { rewards++ })
        idleFor(0)
        assertEquals(1, loads)
        assertTrue(adShowing())
        assertEquals(0, rewards)
        // After 1500 ms the ad has closed rewarded. So the reward ran exactly once, the holder no
        // longer has the reward ad, its flag is back to false and nothing is on screen.
        idleFor(1500)
        assertEquals(1, rewards)
        assertNull(AdHolder.getReward())
        assertTrue(!AdHolder.INSTANCE.isRewarded && !adShowing())
    }

    @Test
    fun aVideoClosedUnrewardedToastsTheFailureInstead() {
        var rewards = 0
        // Calling onVideoAdClosed directly, with no onVideoRewarded before it, takes the
        // unrewarded path.
        RewardVideoAdListener({}, true, { rewards++ }, activity, {}).onVideoAdClosed()
        assertEquals(0, rewards)
        assertEquals("获取奖励失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInterstitialShowsOnlyWhenAsked() {
        // With showAd false, the load still finishes and leaves a ready interstitial in AdHolder,
        // but nothing appears. The second call with true then shows one, which is gone after 1500
        // ms.
        AdTools.showInterstitialAd(activity, false)
        idleFor(0)
        assertTrue(AdHolder.getInterstitial().isReady && !adShowing())
        AdTools.showInterstitialAd(activity, true)
        idleFor(0)
        assertTrue(adShowing())
        idleFor(1500)
        assertTrue(!adShowing())
    }

    @Test
    fun homesBannerLandsInItsContainer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home's banner is expected as the first child of binding.fl once the looper idles.
        idleFor(0)
        assertEquals("广告", (home.binding.fl.getChildAt(0) as TextView).text)
    }
}
