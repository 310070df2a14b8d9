package uni.UNI100A807.elsfk.kfsez.utils

import android.app.Activity
import com.velmetra.libs.storage.AdHolder
import com.velmetra.openads.HJAdsSdkInterstitial
import com.velmetra.openads.HJAdsSdkReward

/**
 * Loads an interstitial or a reward video into AdHolder; with showAd it shows once loaded. The
 * listeners are the two AdTools$... classes beside this file.
 */
object AdTools {
    fun showInterstitialAd(activity: Activity, showAd: Boolean) {
        val interstitial = HJAdsSdkInterstitial(activity, "YOUR_INTERSTITIAL_AD_ID", `AdTools$showInterstitialAd$1`(showAd, activity))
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
        val listener = `AdTools$showRewardVideoAd$4`(loadSuccess, showAd, rewardedListener, activity, loadFailed)
        val reward = HJAdsSdkReward(activity, "YOUR_REWARD_AD_ID", listener)
        AdHolder.setReward(reward)
        reward.loadAd()
    }
}
