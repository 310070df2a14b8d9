/*
 * Keeps one shared interstitial ad, one reward ad and a reward flag for the whole process. The ad
 * fields are reached through static accessors that all read INSTANCE, while rewarded is read and
 * set through an instance.
 */
package com.velmetra.libs.storage;

import com.velmetra.openads.HJAdsSdkInterstitial;
import com.velmetra.openads.HJAdsSdkReward;

/**
 * Holds the ads that are loading or showing, and whether the reward video now playing has
 * rewarded.
 */
public final class AdHolder {
    public static final AdHolder INSTANCE = new AdHolder();

    private HJAdsSdkInterstitial interstitial;
    private HJAdsSdkReward reward;
    /**
     * False until setRewarded(true) is called.
     */
    private boolean rewarded;

    public static HJAdsSdkInterstitial getInterstitial() {
        return INSTANCE.interstitial;
    }

    public static void setInterstitial(HJAdsSdkInterstitial interstitial) {
        INSTANCE.interstitial = interstitial;
    }

    public static HJAdsSdkReward getReward() {
        return INSTANCE.reward;
    }

    public static void setReward(HJAdsSdkReward reward) {
        INSTANCE.reward = reward;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    /** Readies the holder for the next reward video by dropping the one shown. */
    public static void prepare(AdHolder holder) {
        // Only reward is cleared; interstitial and the rewarded flag keep their values.
        holder.reward = null;
    }
}
