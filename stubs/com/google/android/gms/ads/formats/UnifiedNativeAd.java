// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project
// calls. Its text assets are made from the ad unit id it was requested with.
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Headline of " + adUnitId;
    }

    public String getBody() {
        return "Body of " + adUnitId;
    }

    public String getAdvertiser() {
        return "Advertiser of " + adUnitId;
    }

    /**
     * Fixed values here, and an Image with no content below; the real ones come from the served ad
     * and may be null.
     */
    public Double getStarRating() {
        return 5.0;
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getStore() {
        return "Store of " + adUnitId;
    }

    public String getPrice() {
        return "Free";
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image();
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image());
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
