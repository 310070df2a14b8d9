// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads;

/** The proof of a reward that the SDK hands over with onVideoRewarded. */
public class HJRewardVerify {
}
