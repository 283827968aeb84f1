/*
 * Bridges an Android ad SDK into a Cocos2d-x JavaScript game through static methods and static
 * state shared by every call. init must run first: it stores the activity and adds a black
 * FrameLayout anchored to the bottom of the screen, which banners load into. Each reward video
 * load builds a new ad object, shows it as soon as it loads, and reports reward or failure back to
 * the JS object cc["PocketAd"] on the GL thread. destroy releases both ads but keeps the activity
 * and container.
 */
package org.cocos2dx.javascript;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.error.ADError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PocketAd
{

    /**
     * Only one banner and one reward video are held at a time. activity and frameLayout are set
     * only by init and read by both load methods.
     */
    private static BannerAD bannerAD;
    private static RewardVideoAD rewardVideoAD;
    private static FrameLayout frameLayout;
    private static Cocos2dxActivity activity;

    public static void init(Cocos2dxActivity act)
    {
        activity = act;
        frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.BLACK);
        // Full width and content-sized height with BOTTOM gravity give a strip along the bottom
        // edge that grows to the banner's height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        activity.addContentView(frameLayout, params);
    }

    public static void loadBannerAd(){
        bannerAD = new BannerAD(activity, "YOUR_BANNER_AD_ID");
        bannerAD.setBannerADListener(new BannerADListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("PocketAd", "banner加载成功");
            }

            @Override
            public void onFailed(ADError adError)
            {
                Log.d("PocketAd", adError.toString());
            }

            @Override
            public void onADExposure()
            {
                Log.d("PocketAd", "banner曝光成功");
            }

            @Override
            public void onADClicked()
            {
                Log.d("PocketAd", "banner被点击");
            }

            @Override
            public void onADClosed()
            {
                Log.d("PocketAd", "banner被关闭");
            }
        });
        // The banner renders inside the container that init attached, not in its own view.
        bannerAD.loadAD(frameLayout);
    }

    public static void destroyBannerAd()
    {
        // The null check, together with the reset below, makes repeated calls harmless and lets
        // destroy() skip an ad that was already released.
        if (bannerAD != null)
        {
            Log.d("PocketAd", "banner销毁成功");
            bannerAD.destroy();
            bannerAD = null;
        }
    }

    public static void loadRewardVideoAd(){
        // The previous reward ad is released before it is replaced, so a second load never leaves
        // an older instance alive.
        if (rewardVideoAD != null)
        {
            rewardVideoAD.destroy();
        }
        rewardVideoAD = new RewardVideoAD(activity, "YOUR_REWARD_VIDEO_AD_ID");
        rewardVideoAD.setRewardVideoADListener(new RewardVideoADListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("PocketAd", "视频加载成功");
            }

            @Override
            public void onFailed(final ADError adError)
            {
                // evalString runs on the GL thread because the Cocos2d-x JS engine runs there, and
                // SDK callbacks may arrive on another thread. JS learns of a failure only through
                // onError.
                Cocos2dxHelper.runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.d("PocketAd", "尝试调用js");
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"PocketAd\"].onError();");
                    }
                });
                Log.e("PocketAd", adError.toString());
            }

            @Override
            public void onADLoaded()
            {
                // The video plays as soon as it is loaded, so calling loadRewardVideoAd means
                // "load and play" with no separate show step.
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached()
            {
                Log.d("PocketAd", "视频缓存成功");
            }

            @Override
            public void onADShow()
            {
                Log.d("PocketAd", "视频展示成功");
            }

            @Override
            public void onADExposure()
            {
                Log.d("PocketAd", "视频曝光成功");
            }

            @Override
            public void onADClicked()
            {
                Log.d("PocketAd", "视频点击");
            }

            @Override
            public void onVideoComplete()
            {
                Log.d("PocketAd", "视频播放完毕");
            }

            @Override
            public void onADClosed()
            {
                Log.d("PocketAd", "视频被关闭");
            }

            @Override
            public void onReward()
            {
                // 通知 JS 侧发放奖励
                Cocos2dxHelper.runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.d("PocketAd", "尝试调用js");
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"PocketAd\"].onSuccess();");
                    }
                });
                Log.d("PocketAd", "视频奖励派发");
            }

            @Override
            public void onSkippedVideo()
            {
                Log.d("PocketAd", "视频被跳过");
            }
        });
        rewardVideoAD.loadAD();
    }
    /**
     * Both ads are released and nulled, but activity and frameLayout stay set, so later loads
     * still work without calling init again.
     */
    public static void destroy()
    {
        if (bannerAD != null)
        {
            bannerAD.destroy();
            bannerAD = null;
        }

        if (rewardVideoAD != null)
        {
            rewardVideoAD.destroy();
            rewardVideoAD = null;
        }
    }


}
