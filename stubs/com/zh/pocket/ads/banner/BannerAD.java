// Stand-in for the Pocket ad SDK's banner: a solid bar in place of an ad; no network, no ad.
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class BannerAD
{
    private final Activity activity;
    private BannerADListener listener;
    private View bar;

    public BannerAD(Activity activity, String adId)
    {
        this.activity = activity;
    }

    public void setBannerADListener(BannerADListener listener)
    {
        this.listener = listener;
    }

    /**
     * Loads and calls back synchronously, before returning; the real SDK fetches ads over the
     * network and calls back later.
     */
    public void loadAD(ViewGroup container)
    {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected())
        {
            listener.onFailed(new ADError("banner: no connected network"));
            return;
        }
        bar = new View(activity);
        bar.setBackgroundColor(Color.YELLOW);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        container.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onSuccess();
        listener.onADExposure();
    }

    public void destroy()
    {
        if (bar != null)
        {
            ((ViewGroup) bar.getParent()).removeView(bar);
            bar = null;
        }
    }
}
