/*
 * Contract for an ad source. Each request method loads one ad kind by unit ID into the given view
 * or ad object, then reports success and an optional error through the callback.
 */
package com.garvevo.adtechmobile.internal

import com.garvevo.adtechmobile.ADTBannerView
import com.garvevo.adtechmobile.ADTInterstitial
import com.garvevo.adtechmobile.ADTNativeAd

interface ADTAdProtocol {
  fun requestBannerAdWithUnitID(unitID: String, bannerView: ADTBannerView, result: (success: Boolean, error: Any?) -> Unit)
  fun requestInterstitialAdWithUnitID(unitID: String, interstitialAd: ADTInterstitial, result: (success: Boolean, error: Any?) -> Unit)
  fun requestNativeAdWithUnitID(unitID: String, nativeAd: ADTNativeAd, result: (success: Boolean, error: Any?) -> Unit)
  var currentAdID: String
}
