// Stand-in for the Pocket ad SDK's reward video: no video, it reports a full play at once; no network, no ad.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zh.pocket.error.ADError;

public class RewardVideoAD
{
    private final Activity activity;
    private RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String adId)
    {
        this.activity = activity;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener)
    {
        this.listener = listener;
    }

    /**
     * Reports load success synchronously; the real SDK loads over the network and calls back
     * later.
     */
    public void loadAD()
    {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected())
        {
            listener.onFailed(new ADError("reward video: no connected network"));
            return;
        }
        listener.onSuccess();
        listener.onVideoCached();
        listener.onADLoaded();
    }

    public void showAD()
    {
        listener.onADShow();
        listener.onADExposure();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClosed();
    }

    public void destroy()
    {
        listener = null;
    }
}
