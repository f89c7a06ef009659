/*
 * Loads banner, interstitial and native ads through the Google Mobile Ads library for
 * ADTAdProtocol requests. Each request stores its unit ID in currentAdID and builds the library's
 * loader with adRequest(). It then attaches a listener from adListenerFor, starts the load and
 * records a request event with ADTAdEvents. The library later calls that listener, which records
 * load, failure, show and click events and answers through result: true with the loaded library
 * object, or false with null. The ADT listener of the banner, interstitial or native ad gets only
 * the open, close, click and leave-application callbacks.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import android.util.Log
import com.garvevo.adtechmobile.ADTAdListener
import com.garvevo.adtechmobile.ADTAdSize
import com.garvevo.adtechmobile.ADTBannerView
import com.garvevo.adtechmobile.ADTInterstitial
import com.garvevo.adtechmobile.ADTNativeAd
import com.garvevo.adtechmobile.ADTRequestConfiguration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

/**
 * The Google engine. As in ADTFacebookAds, events report currentAdID, the unit ID of the latest
 * request.
 */
class ADTGoogleAds(context: Context) : ADTAdProtocol {

    override var currentAdID: String = ""
    /**
     * The context given to the constructor; every AdView, InterstitialAd and AdLoader built here
     * uses it.
     */
    val appContext = context

    override fun requestBannerAdWithUnitID(
        unitID: String,
        bannerView: ADTBannerView,
        result: (Boolean, Any?) -> Unit
    ) {

        currentAdID = unitID

        // HEIGHT_90 maps to the 90 leaderboard and HEIGHT_250 to the 250 rectangle. Every other size
        // falls back to the 50 banner.
        var adSize = AdSize.BANNER
        if (bannerView.getAdSize() == ADTAdSize.HEIGHT_90) {
            adSize = AdSize.LEADERBOARD
        } else if (bannerView.getAdSize() == ADTAdSize.HEIGHT_250) {
            adSize = AdSize.MEDIUM_RECTANGLE
        }

        val adView = AdView(appContext)
        adView.adSize = adSize
        adView.adUnitId = unitID
        // Passes the AdView, which the banner model adds as its child.
        adView.adListener = adListenerFor({ bannerView.adListener }, { result(true, adView) }, result)
        adView.loadAd(adRequest())

        ADTAdEvents.addEvent(ADTReportEvent.event_request, currentAdID)
    }

    override fun requestInterstitialAdWithUnitID(
        unitID: String,
        interstitialAd: ADTInterstitial,
        result: (Boolean, Any?) -> Unit
    ) {

        currentAdID = unitID

        val gadInterstitialAd = InterstitialAd(appContext)
        gadInterstitialAd.adUnitId = unitID
        // Passes the InterstitialAd, which ADTInterstitial.show() shows.
        gadInterstitialAd.adListener = adListenerFor({ interstitialAd.adListener }, { result(true, gadInterstitialAd) }, result)
        gadInterstitialAd.loadAd(adRequest())

        ADTAdEvents.addEvent(ADTReportEvent.event_request, currentAdID)
    }

    override fun requestNativeAdWithUnitID(
        unitID: String,
        nativeAd: ADTNativeAd,
        result: (Boolean, Any?) -> Unit
    ) {

        currentAdID = unitID

        // The native ad reaches result only through this callback. The listener's loaded step is
        // empty, so onAdLoaded, if it fires, does not answer the request a second time.
        val adLoader = AdLoader.Builder(appContext, unitID)
            .forUnifiedNativeAd { unifiedNativeAd ->
                Log.d("GarveVo", "Google native Ad loaded")
                ADTAdEvents.addEvent(ADTReportEvent.event_load, currentAdID)
                result(true, unifiedNativeAd)
            }
            .withAdListener(adListenerFor({ nativeAd.adListener }, {}, result))
            .build()
        adLoader.loadAd(adRequest())

        ADTAdEvents.addEvent(ADTReportEvent.event_request, currentAdID)
    }

    /**
     * Test devices are registered again on every request.
     */
    private fun adRequest(): AdRequest {
        // testDeviceIdentifiers is read at build time, so identifiers added before a request apply
        // to it; an empty set gives a request with no test device.
        val builder = AdRequest.Builder()
        ADTRequestConfiguration.testDeviceIdentifiers.forEach { builder.addTestDevice(it) }
        return builder.build()
    }

    /**
     * Records the events of one request and hands each callback on to the ADT listener that
     * adListener() gives when it fires; loaded() answers a filled request.
     */
    private fun adListenerFor(adListener: () -> ADTAdListener?, loaded: () -> Unit, result: (Boolean, Any?) -> Unit) =
        object : AdListener() {

            // Only result learns of the load; the ADT listener's onAdLoaded is not called from
            // here.
            override fun onAdLoaded() {
                Log.d("GarveVo", "Google Ad loaded")
                ADTAdEvents.addEvent(ADTReportEvent.event_load, currentAdID)
                loaded()
            }

            // The failure goes back only through result(false, null): the ADT listener is not told
            // here, and errorCode reaches only the log.
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.d("GarveVo", "Google Ad error $errorCode")
                ADTAdEvents.addEvent(ADTReportEvent.event_failToLoad, currentAdID)
                result(false, null)
            }

            // An opened ad is recorded as a show event.
            override fun onAdOpened() {
                Log.d("GarveVo", "Google Ad opened")
                ADTAdEvents.addEvent(ADTReportEvent.event_show, currentAdID)
                adListener()?.onAdOpened()
            }

            // Close and leave-application are handed on without any event being recorded.
            override fun onAdClosed() {
                adListener()?.onAdClosed()
            }

            override fun onAdClicked() {
                Log.d("GarveVo", "Google Ad clicked")
                ADTAdEvents.addEvent(ADTReportEvent.event_click, currentAdID)
                adListener()?.onAdClicked()
            }

            override fun onAdLeftApplication() {
                adListener()?.onAdLeftApplication()
            }
        }
}
