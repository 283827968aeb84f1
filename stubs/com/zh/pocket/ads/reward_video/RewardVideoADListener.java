// Stand-in for the Pocket ad SDK's reward-video callbacks.
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener
{
    void onSuccess();
    void onFailed(ADError adError);
    void onADLoaded();
    void onVideoCached();
    void onADShow();
    void onADExposure();
    void onADClicked();
    void onVideoComplete();
    void onADClosed();
    void onReward();
    void onSkippedVideo();
}
