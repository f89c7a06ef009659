/*
 * Loads a banner into an ADTBannerView by walking the ordered provider list from ADTAdProviders
 * until one provider succeeds. The public entry always starts at index 0. Each entry's "sdk" key
 * picks the Google or Facebook engine, and its "ad_id" key gives the unit ID. When a load fails,
 * the engine callback re-enters the private overload with providerIndex + 1, so control steps
 * through the list. Once the index runs past the end, the banner's listener gets a no-fill error.
 * The engines are created on first use and reused, and providerIndex is the state the callbacks
 * share to know which entry they came from.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import com.garvevo.adtechmobile.ADTAdError
import com.garvevo.adtechmobile.ADTBannerView

class ADTBannerViewModel {

    private var googleAdEngine: ADTGoogleAds? = null
    private var facebookAdEngine: ADTFacebookAds? = null
    private var context: Context? = null
    /**
     * -1 until a provider entry has been chosen; the fallback callbacks add 1 to this value to
     * pick the next entry.
     */
    private var providerIndex = -1

    fun requestBannerAds(context: Context, bannerView: ADTBannerView) {
        this.context = context
        requestBannerAds(context, bannerView, 0)
    }

    private fun requestBannerAds(
        context: Context,
        bannerView: ADTBannerView,
        providerIndex: Int
    ) {
        ADTAdProviders.getBannerAdIDs(context) { providers ->
            if (providers == null || providerIndex >= providers.count() || providerIndex < 0) {
                bannerView.adListener?.onAdFailedToLoad(ADTAdError.NO_FILL_ERROR_CODE)
                return@getBannerAdIDs
            }
            // Stored before loading so that a failing callback advances from this entry and not
            // from an older one.
            this.providerIndex = providerIndex
            // Both keys are cast straight to String, so an entry without "sdk" or "ad_id" throws
            // here inside the provider callback.
            val sdk = providers[this.providerIndex]["sdk"] as String
            val adId = providers[this.providerIndex]["ad_id"] as String

            when (sdk) {
                "gad" -> loadGoogleAdObjectWithAdID(
                    context,
                    adId,
                    bannerView
                )
                PROVIDER_SDK_ID_FACEBOOK -> loadFacebookAdObjectWithAdID(
                    context,
                    adId,
                    bannerView
                )
            }

        }
    }

    private fun loadGoogleAdObjectWithAdID(context: Context, adID: String, bannerView: ADTBannerView) {
        if (googleAdEngine == null) {
            googleAdEngine = ADTGoogleAds(context)
        }
        // Clears the previously shown ad before the new request, so a failed attempt leaves the
        // banner empty while the next provider is tried.
        bannerView.removeAllViewsInLayout()
        // On success the returned ad is a view that is added to the banner; otherwise the next
        // provider is tried, e.g. index 0 fails, so index 1 is requested.
        googleAdEngine!!.requestBannerAdWithUnitID(adID, bannerView) { success, ad ->
            if (success && ad != null) {
                // Wraps the ad at its own size and centres it inside the banner's RelativeLayout.
                val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                val adView = ad as ViewGroup
                adView.layoutParams = params
                bannerView.addView(adView)
                // Keeps the ad above any other children the banner view holds.
                bannerView.bringChildToFront(adView)
                bannerView.adListener?.onAdLoaded()
            } else {
                // Fall back to the next configured provider
                requestBannerAds(context, bannerView, this.providerIndex + 1)
            }
        }
    }

    private fun loadFacebookAdObjectWithAdID(context: Context, adID: String, bannerView: ADTBannerView) {
        if (facebookAdEngine == null) {
            facebookAdEngine = ADTFacebookAds(context)
        }
        bannerView.removeAllViewsInLayout()
        facebookAdEngine!!.requestBannerAdWithUnitID(adID, bannerView) { success, ad ->
            if (success && ad != null) {
                val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                // The Facebook engine hands back its loaded ad object, which is cast to
                // RelativeLayout here rather than to a ViewGroup.
                val adView = ad as RelativeLayout
                adView.layoutParams = params
                bannerView.addView(adView)
                bannerView.bringChildToFront(adView)
                bannerView.adListener?.onAdLoaded()
            } else {
                // Fall back to the next configured provider
                requestBannerAds(context, bannerView, this.providerIndex + 1)
            }
        }
    }
}
