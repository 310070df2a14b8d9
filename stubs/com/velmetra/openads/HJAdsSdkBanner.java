// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads;

import android.app.Activity;
import android.view.ViewGroup;

import com.velmetra.openads.listener.HJOnAdsSdkBannerListener;
import com.velmetra.openads.req.HJBannerAdRequest;

public class HJAdsSdkBanner extends StandInAd {
    private final HJOnAdsSdkBannerListener listener;

    public HJAdsSdkBanner(Activity activity, HJOnAdsSdkBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(HJBannerAdRequest request) {
        load(() -> listener.onAdLoadSuccess(request.getPlacementId()));
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        place(container);
        listener.onAdShown();
    }
}
