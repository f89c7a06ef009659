// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project calls.
package com.google.android.gms.ads.formats;

public class NativeAd {
    /**
     * Empty here; the real Image gives a drawable and a URI.
     */
    public static class Image {
    }
}
