// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads.req;

import java.util.Map;

public class HJBannerAdRequest {
    private final String placementId;

    public HJBannerAdRequest(String placementId, String userId, Map<String, String> extras) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
