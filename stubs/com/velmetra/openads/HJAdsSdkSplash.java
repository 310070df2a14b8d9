// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads;

import android.app.Activity;
import android.view.ViewGroup;

import com.velmetra.openads.listener.HJOnAdsSdkSplashListener;
import com.velmetra.openads.req.HJSplashAdRequest;

public class HJAdsSdkSplash extends StandInAd {
    private final HJSplashAdRequest request;
    private final HJOnAdsSdkSplashListener listener;

    public HJAdsSdkSplash(Activity activity, HJSplashAdRequest request, HJOnAdsSdkSplashListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        load(() -> listener.onSplashAdSuccessLoad(request.getPlacementId()));
    }

    public void showAd(ViewGroup container) {
        place(container);
        listener.onSplashAdSuccessPresent();
        handler.postDelayed(listener::onSplashClosed, SHOW_MILLIS);
    }
}
