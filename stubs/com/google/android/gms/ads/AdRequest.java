// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project
// calls, and the one rule that decides every request: an ad unit id of the form
// ca-app-pub-<digits>/<digits> fills; any other fails through onAdFailedToLoad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Never read here; the real library gives these devices test ads.
     */
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** Answers later on the main looper, as the network does: fill(), or onAdFailedToLoad. */
    void answer(String adUnitId, AdListener listener, Runnable fill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null id just fails as no fill here; the real AdView and InterstitialAd throw when
            // loadAd runs without one.
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                fill.run();
            } else if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
