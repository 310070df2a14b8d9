/*
 * Handles interstitial ad events. Only a successful load with showAd set does anything: it shows
 * whatever interstitial AdHolder holds at that moment over the activity given at construction.
 * Every other event is ignored, so a failed load never reaches the caller.
 */
package uni.UNI100A807.elsfk.kfsez.utils;

import android.app.Activity;

import com.velmetra.libs.storage.AdHolder;
import com.velmetra.openads.HJAdsSdkInterstitial;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkInterstitialListener;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * 插屏广告加载监听，加载成功后按需展示
 */
public final class InterstitialAdListener implements HJOnAdsSdkInterstitialListener {
    /**
     * When false, a successful load leaves the interstitial in AdHolder without showing it.
     */
    public final boolean showAd;
    /**
     * The activity the interstitial is shown over, fixed for this listener's lifetime.
     */
    public final Activity activity;

    public InterstitialAdListener(boolean showAd, Activity activity) {
        this.showAd = showAd;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        // Shows only if the held interstitial exists and reports ready; otherwise the load result
        // is ignored.
        if (showAd) {
            // The ad is taken from AdHolder rather than stored here, so what is shown is whatever
            // AdTools registered before loading.
            HJAdsSdkInterstitial interstitial = AdHolder.getInterstitial();
            if (interstitial != null && interstitial.isReady()) {
                // Any exception from show is swallowed so a failed display cannot escape the SDK
                // callback.
                try {
                    // 展示参数：单个空键值
                    interstitial.show(activity, MapsKt.mapOf(TuplesKt.to("", "")));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A load failure produces no callback and nothing on screen, whatever showAd is.
     */
    @Override
    public void onInterstitialAdLoadError(HJAdError error, String placementId) {
    }

    /**
     * Playback, click and close events need no handling for interstitials.
     */
    @Override
    public void onInterstitialAdPlayStart() {
    }

    @Override
    public void onInterstitialAdPlayEnd() {
    }

    @Override
    public void onInterstitialAdPlayError(HJAdError error, String placementId) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }
}
