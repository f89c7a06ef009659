// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project calls.
// show() reports the ad opened and then closed: there is nothing on screen to close.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, adListener, () -> adListener.onAdLoaded());
    }

    /**
     * Reports opened and closed even when no ad has loaded; the real one shows nothing then.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
