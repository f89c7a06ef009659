/*
 * Requests a native ad through ADTNativeAdModel and exposes its text and image assets as read-only
 * properties. On a successful result that is a UnifiedNativeAd, request() keeps the ad, copies its
 * assets into the properties, and passes itself to onAdLoaded(nativeAd). A failed result reports
 * NO_FILL_ERROR_CODE instead.
 */
package com.garvevo.adtechmobile

import android.content.Context
import com.garvevo.adtechmobile.internal.ADTNativeAdModel
import com.google.android.gms.ads.formats.NativeAd.Image
import com.google.android.gms.ads.formats.UnifiedNativeAd

class ADTNativeAd (private val appContext: Context) {

    private var gadNativeAd: UnifiedNativeAd? = null

    private val nativeModel = ADTNativeAdModel()

    var adListener : ADTAdListener? = null

    /**
     * Read from the stored ad on each access, unlike the other assets, which are copied once when
     * the ad loads.
     */
    val headline: String?
    get() = gadNativeAd?.headline
    var body: String? = null
    private set
    var advertiser: String? = null
    private set
    var starRating: Double = 0.0
    private set
    var callToAction: String? = null
    private set
    var store: String? = null
    private set
    var price: String? = null
    private set

    var icon: Image? = null
    private set
    var images: List<Image>? = null
    private set

    fun request() {
        nativeModel.requestNativeAds(appContext, this)  { isSuccess, ad ->
            if (isSuccess && ad != null) {
                if (ad is UnifiedNativeAd) {
                    gadNativeAd = ad
                    body = ad.body
                    advertiser = ad.advertiser
                    // A missing rating is stored as 0.0, so 0.0 also stands for no rating.
                    starRating = ad.starRating ?: 0.0
                    callToAction = ad.callToAction
                    store = ad.store
                    price = ad.price
                    icon = ad.icon
                    images = ad.images
                    adListener?.onAdLoaded(this)
                }
            } else {
                adListener?.onAdFailedToLoad(ADTAdError.NO_FILL_ERROR_CODE)
            }
        }
    }
}
