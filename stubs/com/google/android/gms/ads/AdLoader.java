// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project calls.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // Never reaches the network; the ad's text is built from the ad unit id itself, as
        // UnifiedNativeAd shows.
        request.answer(builder.adUnitId, builder.adListener,
                () -> builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(builder.adUnitId)));
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
