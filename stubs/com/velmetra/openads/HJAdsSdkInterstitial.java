// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads;

import android.app.Activity;

import com.velmetra.openads.listener.HJOnAdsSdkInterstitialListener;

import java.util.Map;

public class HJAdsSdkInterstitial extends StandInAd {
    private final String placementId;
    private final HJOnAdsSdkInterstitialListener listener;

    public HJAdsSdkInterstitial(Activity activity, String placementId, HJOnAdsSdkInterstitialListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onInterstitialAdLoadSuccess(placementId));
    }

    public void show(Activity activity, Map<String, String> extras) {
        listener.onInterstitialAdPlayStart();
        showOver(activity, () -> {
            listener.onInterstitialAdPlayEnd();
            listener.onInterstitialAdClosed();
        });
    }
}
