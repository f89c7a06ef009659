// Stand-in for Google Mobile Ads, the older API (an ad service, not served here): only what the project calls.
// Its ad is a plain placeholder: a solid box with a word, that reports a click to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    /**
     * Defaults to BANNER here; the real AdView has no size until setAdSize and throws if loadAd
     * runs without one.
     */
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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
        request.answer(adUnitId, adListener, () -> {
            float density = getResources().getDisplayMetrics().density;
            TextView box = new TextView(getContext());
            box.setText("Google ad");
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.rgb(251, 188, 5));
            box.setGravity(Gravity.CENTER);
            addView(box, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            setOnClickListener(view -> adListener.onAdClicked());
            adListener.onAdLoaded();
        });
    }
}
