/*
 * Loads one interstitial ad by walking a list of providers fetched from ADTAdProviders and trying
 * the entries in order until one yields an ad. requestInterstitialAds starts at index 0.
 * requestInterstitialAd reads the entry's "ad_id" and "sdk" and hands the work to the Google or
 * Facebook loader. When that loader fails, its callback re-enters requestInterstitialAd with
 * providerIndex + 1. The result callback gets (true, ad) on success, or (false, null) when the
 * list is null or runs out.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import com.garvevo.adtechmobile.ADTInterstitial

internal class ADTInterstitialModel {
    private var context : Context? = null
    private var providerIndex : Int = -1
    private var googleAdEngine : ADTGoogleAds? = null
    private var facebookAdEngine : ADTFacebookAds? = null
    private var adResult : ((Boolean, Any?) -> Unit)? = null

    fun requestInterstitialAds(context: Context, interstitialAd : ADTInterstitial, result : (Boolean, Any?) -> Unit) {
        this.context = context
        this.requestInterstitialAd(context, interstitialAd, 0, result)
    }

    /**
     * The provider list is fetched again on every step of the waterfall.
     */
    private fun requestInterstitialAd(context: Context, interstitialAd: ADTInterstitial, providerIndex: Int, result: (Boolean, Any?) -> Unit) {
        ADTAdProviders.getInterstitialAdIDs(context) { providers ->
            if (providers != null) {
                // Check if it's the last provider
                if (providerIndex >= providers.count()) {
                    result(false, null)
                    return@getInterstitialAdIDs
                }

                // Provider
                if (providerIndex >= 0) {
                    // Stored in the field because the engine callbacks get no index and read it
                    // from here to compute the next one.
                    this.providerIndex = providerIndex
                    val provider = providers[this.providerIndex]
                    // These casts throw if an entry lacks a String "ad_id" or "sdk".
                    val adID = provider["ad_id"] as String
                    val sdk = provider["sdk"] as String

                    if (sdk ==  "gad") {
                        this.loadGoogleAdObjectWithAdID(context, interstitialAd, adID, result)

                    } else if (sdk == "fb") {
                        this.loadFacebookAdObjectWithAdID(context, interstitialAd, adID, result)

                    }
                    return@getInterstitialAdIDs
                }
                // Reached only when the index is negative.
                result(false, null)
            } else {
                result(false, null)
            }
        }
    }

    private fun loadGoogleAdObjectWithAdID(context: Context, interstitialAd: ADTInterstitial, adID: String, result:(Boolean, Any?) -> Unit) {
        // Created on first use and then reused for later entries and later requests.
        if (this.googleAdEngine == null) {
            this.googleAdEngine = ADTGoogleAds(context)
        }

        this.googleAdEngine!!.requestInterstitialAdWithUnitID(adID, interstitialAd) { isDone, ad ->
            if (isDone && ad != null) {
                result(true, ad)

            } else {
                // A failure or a null ad moves on to the next provider. For example, if entry 0
                // fails, entry 1 is tried next.
                this.requestInterstitialAd(context, interstitialAd, this.providerIndex + 1, result)
            }
        }
    }

    private fun loadFacebookAdObjectWithAdID(context: Context, interstitialAd: ADTInterstitial, adID: String, result:(Boolean, Any?) -> Unit) {
        if (this.facebookAdEngine == null) {
            this.facebookAdEngine = ADTFacebookAds(context)
        }

        this.facebookAdEngine!!.requestInterstitialAdWithUnitID(adID, interstitialAd) { isDone, ad ->
            if (isDone && ad != null) {
                result(true, ad)

            } else {
                this.requestInterstitialAd(context, interstitialAd, this.providerIndex + 1, result)
            }
        }
    }
}
