// Stand-in for the Pocket ad SDK's banner callbacks.
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

public interface BannerADListener
{
    void onSuccess();
    void onFailed(ADError adError);
    void onADExposure();
    void onADClicked();
    void onADClosed();
}
