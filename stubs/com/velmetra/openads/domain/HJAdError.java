// Stand-in for the ad SDK com.velmetra.openads, an ad service that is not rebuilt here.
package com.velmetra.openads.domain;

/** What a failed load or play reports; the stand-in never fails. */
public class HJAdError {
}
