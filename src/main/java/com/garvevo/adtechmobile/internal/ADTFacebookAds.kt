/*
 * Adapts the Facebook Audience Network SDK to ADTAdProtocol so that callers can load banners and
 * interstitials through one interface. Creating an instance initializes the SDK with the given
 * context. Each request stores its unit ID in currentAdID, applies test mode and the test devices
 * from ADTRequestConfiguration, and attaches a listener before starting the load. Each request
 * also records a request event. The listener callbacks log load, failure, show and click events
 * through ADTAdEvents and report back asynchronously. They call result(true, ad) with the loaded
 * object, or result(false, null), which lets the caller fall back to another provider.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import android.util.Log
import com.garvevo.adtechmobile.ADTAdSize
import com.garvevo.adtechmobile.ADTBannerView
import com.garvevo.adtechmobile.ADTInterstitial
import com.garvevo.adtechmobile.ADTNativeAd
import com.garvevo.adtechmobile.ADTRequestConfiguration
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

const val PROVIDER_SDK_ID_FACEBOOK = "fb"

class ADTFacebookAds(context: Context) : ADTAdProtocol {

    /**
     * Shared by banner and interstitial requests and overwritten on each call; the listeners read
     * the field when they fire, so their events carry the unit ID of the most recent request.
     */
    override var currentAdID: String = ""
    val appContext = context
    // The last banner view, destroyed when the next banner request replaces it.
    private var bannerAdView: AdView? = null

    init {
        AudienceNetworkAds.initialize(appContext)
    }

    override fun requestBannerAdWithUnitID(
        unitID: String,
        bannerView: ADTBannerView,
        result: (Boolean, Any?) -> Unit
    ) {

        currentAdID = unitID

        // Size mapping: HEIGHT_90 maps to a 90 banner, HEIGHT_250 to a 250 rectangle, and any
        // other size keeps the 50 banner.
        var adSize = AdSize.BANNER_HEIGHT_50
        if (bannerView.getAdSize() == ADTAdSize.HEIGHT_90) {
            adSize = AdSize.BANNER_HEIGHT_90
        } else if (bannerView.getAdSize() == ADTAdSize.HEIGHT_250) {
            adSize = AdSize.RECTANGLE_HEIGHT_250
        }

        var adUnitId = unitID

        // In test mode the SDK gets a prefixed ID, e.g. "123" becomes "IMG_16_9_APP_INSTALL#123",
        // while events still log the plain unitID.
        if (ADTRequestConfiguration.testMode) {
            adUnitId = "IMG_16_9_APP_INSTALL#$unitID"
        }

        AdSettings.addTestDevices(ADTRequestConfiguration.testDeviceIdentifiers)

        // Only one banner view is held, so the previous one is destroyed before it is replaced.
        bannerAdView?.destroy()
        val adView = AdView(appContext, adUnitId, adSize)
        bannerAdView = adView

        val adListener: AdListener = object : AdListener {

            override fun onAdLoaded(ad: Ad?) {
                Log.d("GarveVo", "FB Ad loaded")
                ADTAdEvents.addEvent(ADTReportEvent.event_load, currentAdID)
                // The caller casts this Ad to a layout and adds it to the banner.
                result(true, ad)
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                // adError is force-unwrapped, so a null error from the SDK throws before the
                // failure is reported.
                Log.d("GarveVo", "FB Ad error" + adError!!.errorMessage)
                ADTAdEvents.addEvent(ADTReportEvent.event_failToLoad, currentAdID)
                // A failed view is destroyed, and result(false, null) makes the view model move on
                // to its next provider.
                adView.destroy()
                result(false, null)
            }

            override fun onAdClicked(ad: Ad?) {
                Log.d("GarveVo", "FB Ad clicked")
                ADTAdEvents.addEvent(ADTReportEvent.event_click, currentAdID)
                // Clicks go to the banner's own listener as well as to the event log.
                bannerView.adListener?.onAdClicked()
            }

            override fun onLoggingImpression(ad: Ad?) {
                Log.d("GarveVo", "FB Ad log impression")
            }
        }

        // The listener has to be attached through the load config built here, because that is how
        // the SDK delivers the callbacks above.
        val loadAdConfig: AdView.AdViewLoadConfig =
            adView.buildLoadAdConfig().withAdListener(adListener).build()
        adView.loadAd(loadAdConfig)

        // Logged once per call, whatever the outcome of the load.
        ADTAdEvents.addEvent(ADTReportEvent.event_request, currentAdID)
    }

    override fun requestInterstitialAdWithUnitID(
        unitID: String,
        interstitialAd: ADTInterstitial,
        result: (Boolean, Any?) -> Unit
    ) {

        this.currentAdID = unitID

        var adUnitId = unitID

        if (ADTRequestConfiguration.testMode) {
            adUnitId = "IMG_16_9_APP_INSTALL#$unitID"
        }

        AdSettings.addTestDevices(ADTRequestConfiguration.testDeviceIdentifiers)

        // A new interstitial is built on each call and is not kept in a field; the caller gets it
        // through result when it loads.
        val fbInterstitialAd = InterstitialAd(appContext, adUnitId)

        val adListener: InterstitialAdListener = object : InterstitialAdListener {

            override fun onAdLoaded(ad: Ad?) {
                Log.d("GarveVo", "FB Ad interstitial loaded")
                ADTAdEvents.addEvent(ADTReportEvent.event_load, currentAdID)
                // Passes the SDK interstitial object itself, not the Ad argument, so that the
                // caller can show it.
                result(true, fbInterstitialAd)

            }

            override fun onInterstitialDisplayed(ad: Ad?) {
                Log.d("GarveVo", "FB Ad interstitial displayed")
                // The show event is recorded when the interstitial is displayed, not when it
                // loads.
                ADTAdEvents.addEvent(ADTReportEvent.event_show, currentAdID)
                interstitialAd.adListener?.onAdOpened()
            }

            override fun onAdClicked(ad: Ad?) {
                Log.d("GarveVo", "FB Ad interstitial clicked")
                ADTAdEvents.addEvent(ADTReportEvent.event_click, currentAdID)
                interstitialAd.adListener?.onAdClicked()
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                Log.d("GarveVo", "FB Ad interstitial dismissed")
                // Destroyed on dismissal, so each loaded interstitial is shown only once before a
                // new request is needed.
                fbInterstitialAd.destroy()
                interstitialAd.adListener?.onAdClosed()
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d("GarveVo", "FB Ad interstitial error")
                ADTAdEvents.addEvent(ADTReportEvent.event_failToLoad, currentAdID)
                // Unlike the banner path, the interstitial is not destroyed when a load fails.
                result(false, null)
            }

            override fun onLoggingImpression(ad: Ad?) {
                Log.d("GarveVo", "FB Ad interstitial log impression")
            }
        }

        val loadAdConfig =
            fbInterstitialAd.buildLoadAdConfig().withAdListener(adListener)
                .build()

        fbInterstitialAd.loadAd(loadAdConfig)

        ADTAdEvents.addEvent(ADTReportEvent.event_request, currentAdID)
    }

    override fun requestNativeAdWithUnitID(
        unitID: String,
        nativeAd: ADTNativeAd,
        result: (Boolean, Any?) -> Unit
    ) {

    }
}
