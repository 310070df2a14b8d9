/*
 * Bridges reward video events to the caller's three callbacks. loadSuccess and loadFailed report
 * the load outcome. rewardedListener runs on close only if onVideoRewarded set AdHolder's reward
 * flag during that ad. When showAd is set, a successful load also shows the reward ad held in
 * AdHolder. The flag is shared state in AdHolder, so closing always resets it for the next ad.
 */
package uni.UNI100A807.elsfk.kfsez.utils;

import android.app.Activity;
import android.widget.Toast;

import com.velmetra.libs.storage.AdHolder;
import com.velmetra.openads.HJAdsSdkReward;
import com.velmetra.openads.HJRewardVerify;
import com.velmetra.openads.domain.HJAdError;
import com.velmetra.openads.listener.HJOnAdsSdkRewardListener;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * 激励视频广告监听
 */
public final class RewardVideoAdListener implements HJOnAdsSdkRewardListener {
    /**
     * These are the Kotlin lambdas handed to AdTools.showRewardVideoAd, seen from Java as
     * Function0 returning Unit.
     */
    public final Function0<Unit> loadSuccess;
    public final boolean showAd;
    public final Function0<Unit> rewardedListener;
    public final Activity activity;
    public final Function0<Unit> loadFailed;

    public RewardVideoAdListener(Function0<Unit> loadSuccess, boolean showAd, Function0<Unit> rewardedListener,
            Activity activity, Function0<Unit> loadFailed) {
        this.loadSuccess = loadSuccess;
        this.showAd = showAd;
        this.rewardedListener = rewardedListener;
        this.activity = activity;
        this.loadFailed = loadFailed;
    }

    @Override
    public void onVideoRewarded(String placementId, HJRewardVerify verify) {
        // Only marks the reward; the caller's listener runs later, when the ad is closed.
        AdHolder.INSTANCE.setRewarded(true);
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        // Runs on every successful load, before and regardless of showAd.
        loadSuccess.invoke();
        if (showAd) {
            // The ad is read from AdHolder, where AdTools stores it before loading. If it is
            // missing or not ready, nothing is shown and no callback reports it.
            HJAdsSdkReward reward = AdHolder.getReward();
            if (reward != null) {
                if (reward.isReady()) {
                    // Any exception from show is swallowed so a failed display cannot escape the
                    // SDK callback.
                    try {
                        // 展示参数：单个空键值
                        reward.show(MapsKt.mapOf(TuplesKt.to("", "")));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onVideoAdLoadError(HJAdError error, String placementId) {
        // Only a load error reaches loadFailed; play errors and unrewarded closes just show a
        // toast.
        loadFailed.invoke();
    }

    /**
     * Play start, play end and clicks need no handling.
     */
    @Override
    public void onVideoAdPlayStart() {

    }

    @Override
    public void onVideoAdPlayEnd() {

    }

    @Override
    public void onVideoAdPlayError(HJAdError error, String placementId) {
        // A play error shows a message but neither calls loadFailed nor changes the reward flag.
        Toast.makeText(activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVideoAdClicked() {

    }

    @Override
    public void onVideoAdClosed() {
        // The flag is read and reset on the same holder instance that onVideoRewarded wrote.
        AdHolder holder = AdHolder.INSTANCE;
        AdHolder.prepare(holder);
        // The reward is granted only if onVideoRewarded fired before the ad closed.
        if (holder.isRewarded()) {
            rewardedListener.invoke();
        } else {
            // This is the same message a play error shows, so the user sees one text for either
            // failure.
            Toast.makeText(activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
        }
        // Reset after every close so the next ad starts unrewarded.
        holder.setRewarded(false);
    }
}
