// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls,
// and the one rule that decides every request: an id of the form <digits>_<digits>, after the test
// prefix where present, fills; any other fails through onError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static final String TEST_PREFIX = "IMG_16_9_APP_INSTALL#";

    public static void initialize(Context context) {
        // Nothing to start: the stand-in answers each request by itself.
    }

    /** Answers later on the main looper, as the network does: fill() then onAdLoaded, or onError. */
    static void answer(String placementId, Ad ad, AdListener listener, Runnable fill) {
        String id = placementId.startsWith(TEST_PREFIX) ? placementId.substring(TEST_PREFIX.length()) : placementId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id.matches("\\d+_\\d+")) {
                fill.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError("No fill for " + placementId));
            }
        });
    }
}
