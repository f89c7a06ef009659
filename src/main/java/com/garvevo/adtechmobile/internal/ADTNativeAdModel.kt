/*
 * Loads one native ad through a provider waterfall fetched with ADTAdProviders.getNativeAdIDs,
 * trying the entries in order. Only "gad" entries are actually requested, through a Google engine
 * created on first use. "fb" entries are stepped over by recursing with the next index.
 * providerIndex is the cursor shared between the fetch callback and the engine callback. The
 * result receives (true, ad) on success, or (false, null) when the list is null or every entry has
 * been used.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import com.garvevo.adtechmobile.ADTNativeAd

internal class ADTNativeAdModel {
    private var context : Context? = null
    private var providerIndex : Int = -1
    private var googleAdEngine : ADTGoogleAds? = null
    private var facebookAdEngine : ADTFacebookAds? = null
    private var adResult : ((Boolean, Any?) -> Unit)? = null

    fun requestNativeAds(context: Context, nativeAd : ADTNativeAd, result : (Boolean, Any?) -> Unit) {
        this.context = context
        this.requestNativeAds(context, nativeAd, 0, result)
    }

    private fun requestNativeAds(context: Context, nativeAd: ADTNativeAd, providerIndex: Int, result: (Boolean, Any?) -> Unit) {
        ADTAdProviders.getNativeAdIDs(context) { providers ->
            if (providers != null) {
                // Check if it's the last provider
                if (providerIndex >= providers.count()) {
                    result(false, null)
                    return@getNativeAdIDs
                }

                // Provider
                if (providerIndex >= 0) {
                    // Saved in the field so the Google callback can advance from it.
                    this.providerIndex = providerIndex
                    val provider = providers[this.providerIndex]
                    // These casts throw if an entry lacks a String "ad_id" or "sdk".
                    val adID = provider["ad_id"] as String
                    val sdk = provider["sdk"] as String

                    if (sdk ==  "gad") {
                        this.loadGoogleAdObjectWithAdID(context, nativeAd, adID, result)

                    } else if (sdk == "fb") {
                        // Facebook native ads are not loaded: the next entry is tried
                        this.requestNativeAds(context, nativeAd, this.providerIndex + 1, result)
                    }
                    return@getNativeAdIDs
                }
                // Reached only when the index is negative.
                result(false, null)
            } else {
                result(false, null)
            }
        }
    }

    private fun loadGoogleAdObjectWithAdID(context: Context, nativeAd: ADTNativeAd, adID: String, result:(Boolean, Any?) -> Unit) {
        if (this.googleAdEngine == null) {
            this.googleAdEngine = ADTGoogleAds(context)
        }

        this.googleAdEngine!!.requestNativeAdWithUnitID(adID, nativeAd) { isDone, ad ->
            if (isDone && ad != null) {
                result(true, ad)

            } else {
                // A failed or empty load retries with the following entry. For example, after
                // entry 1 fails, entry 2 is tried.
                this.requestNativeAds(context, nativeAd, this.providerIndex + 1, result)
            }
        }
    }

    private fun loadFacebookAdObjectWithAdID(context: Context, adID: String, result:(Boolean, Any?) -> Unit) {
        if (this.facebookAdEngine == null) {
            this.facebookAdEngine = ADTFacebookAds(context)
        }
    }
}
