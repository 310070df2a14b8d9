// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads;

import android.app.Activity;

import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;

import java.util.Map;

public class HJAdsSdkReward extends StandInAd {
    private final Activity activity;
    private final String placementId;
    private final HJOnAdsSdkRewardListener listener;

    public HJAdsSdkReward(Activity activity, String placementId, HJOnAdsSdkRewardListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onVideoAdLoadSuccess(placementId));
    }

    public void show(Map<String, String> extras) {
        listener.onVideoAdPlayStart();
        showOver(activity, () -> {
            listener.onVideoRewarded(placementId, new HJRewardVerify());
            listener.onVideoAdPlayEnd();
            listener.onVideoAdClosed();
        });
    }
}
