/*
 * Loads and shows interstitial ads. request() clears isReady and asks ADTInterstitialModel for an
 * ad. On success it stores the ad, sets isReady and calls onAdLoaded; otherwise it reports
 * NO_FILL_ERROR_CODE. show() needs a prior successful load and clears isReady afterwards, so each
 * loaded ad is shown once before another request().
 */
package com.garvevo.adtechmobile

import android.content.Context
import com.garvevo.adtechmobile.internal.ADTInterstitialModel
import com.google.android.gms.ads.InterstitialAd

class ADTInterstitial (private val appContext: Context) {

    /**
     * Holds either a Google or a Facebook interstitial, so show() checks the runtime type.
     */
    private var interstitialAd: Any? = null

    private val interstitialModel = ADTInterstitialModel()

    var isReady: Boolean = false
        private set

    var adListener : ADTAdListener? = null

    fun request() {
        isReady = false
        interstitialModel.requestInterstitialAds(appContext, this)  { isSuccess, ad ->
            if (isSuccess && ad != null) {
                isReady = true
                interstitialAd = ad
                adListener?.onAdLoaded()
            } else {
                isReady = false
                interstitialAd = null
                adListener?.onAdFailedToLoad(ADTAdError.NO_FILL_ERROR_CODE)
            }
        }
    }

    fun show() {
        if (isReady && interstitialAd != null) {
            if (interstitialAd is InterstitialAd) {
                (interstitialAd as InterstitialAd).show()
            } else if (interstitialAd is com.facebook.ads.InterstitialAd) {
                (interstitialAd as com.facebook.ads.InterstitialAd).show()
            }
            isReady = false
        } else {
            adListener?.onAdFailedToLoad(ADTAdError.SHOW_CALLED_BEFORE_LOAD_ERROR_CODE)
        }
    }



}
