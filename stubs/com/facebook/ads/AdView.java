// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls.
// Its ad is a plain placeholder: a solid box with a word, that reports a click to the listener.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /**
     * Never contacts the network; AudienceNetworkAds.answer decides fill from the form of the id
     * alone.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.answer(placementId, this, config.listener, () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView box = new TextView(getContext());
            box.setText("Audience Network ad");
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.rgb(66, 103, 178));
            box.setGravity(Gravity.CENTER);
            // Always 320 dp wide, while the real banner sizes stretch to the width of their
            // parent.
            addView(box, new LayoutParams((int) (320 * density), (int) (adSize.height * density)));
            setOnClickListener(view -> config.listener.onAdClicked(this));
        });
    }

    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }

    public static class AdViewLoadConfig {
        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
