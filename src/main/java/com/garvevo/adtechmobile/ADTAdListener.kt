/*
 * Ad lifecycle callbacks, each with an empty default body, so implementers override only the
 * events they need.
 */
package com.garvevo.adtechmobile

interface ADTAdListener {

    fun onAdLoaded() {}
    fun onAdFailedToLoad(errorCode: ADTAdError) {}
    fun onAdOpened() {}
    fun onAdClosed() {}
    fun onAdClicked() {}
    fun onAdLeftApplication() {}

    // *** Native Ads
    fun onAdLoaded(nativeAd: ADTNativeAd) {}
}
