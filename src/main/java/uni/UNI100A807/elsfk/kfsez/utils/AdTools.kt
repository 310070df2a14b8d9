/*
 * Entry points that create an ad object for the given activity, register it in AdHolder and start
 * loading it. Whether the ad is shown, and what the caller hears back, is decided by the listener
 * passed in. That listener reads the ad back from AdHolder when the load succeeds.
 */
package uni.UNI100A807.elsfk.kfsez.utils

import android.app.Activity
import com.velmetra.libs.storage.AdHolder
import com.velmetra.openads.HJAdsSdkInterstitial
import com.velmetra.openads.HJAdsSdkReward

/**
 * Loads an interstitial or a reward video into AdHolder; with showAd it shows once loaded. The
 * listeners are InterstitialAdListener and RewardVideoAdListener beside this file.
 */
object AdTools {
    fun showInterstitialAd(activity: Activity, showAd: Boolean) {
        val interstitial = HJAdsSdkInterstitial(activity, "YOUR_INTERSTITIAL_AD_ID", InterstitialAdListener(showAd, activity))
        // Registration comes before loadAd because the success callback fetches the ad from
        // AdHolder, not from this local.
        AdHolder.setInterstitial(interstitial)
        interstitial.loadAd()
    }

    /** rewardedListener runs once the video closes, and only if it rewarded before that. */
    fun showRewardVideoAd(
        activity: Activity,
        showAd: Boolean,
        loadSuccess: () -> Unit,
        loadFailed: () -> Unit,
        rewardedListener: () -> Unit
    ) {
        // The caller's three callbacks pass unchanged into the listener. It calls loadSuccess or
        // loadFailed on the load outcome and rewardedListener after a rewarded close.
        val listener = RewardVideoAdListener(loadSuccess, showAd, rewardedListener, activity, loadFailed)
        val reward = HJAdsSdkReward(activity, "YOUR_REWARD_AD_ID", listener)
        AdHolder.setReward(reward)
        reward.loadAd()
    }
}
