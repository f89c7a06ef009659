// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls.
// show() reports the ad displayed and then dismissed: there is nothing on screen to close.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.answer(placementId, this, listener, () -> { });
    }

    /**
     * Returns true whenever loadAd has set a listener, even when the load failed or has not
     * answered yet; the real one returns false unless an ad is loaded.
     */
    public boolean show() {
        InterstitialAdListener shown = listener;
        if (shown == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.onInterstitialDisplayed(this);
            shown.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    public class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
