/*
 * Caches provider lists for each ad type, fetched from the server, and hands them to callers
 * through callbacks. Each get method returns its cached list while it is fresh. Otherwise
 * requestProviderForAdType posts a request and stores the server's refresh limit and fetch time,
 * and assignAdIDList turns the providers array into maps under the type named in the response. One
 * lastFetchDate and one refreshLimit serve all three types, so any successful fetch restarts the
 * freshness window for every cached list.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import android.util.Log
import com.garvevo.adtechmobile.ADTRequestConfiguration
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit

object ADTAdProviders {
    /**
     * Null until a fetch for that type succeeds; each map holds one provider's JSON fields as
     * returned.
     */
    var bannerAdProviderList: List<Map<String, Any>>? = null
    var nativeAdProviderList: List<Map<String, Any>>? = null
    var interstitialAdProviderList: List<Map<String, Any>>? = null
    /**
     * Seconds a fetched list stays fresh; 0 makes every cached list stale at once.
     */
    var refreshLimit = 0
    var lastFetchDate: Date? = null

    /**
     * Fixed sample entries shaped like server providers, with ad_id, ev, payout, provider and sdk
     * keys.
     */
    val testBannerProviderList: List<Map<String, Any>> = listOf(
        mapOf<String, Any>("ad_id" to "FB_PLACEMENT_ID_BANNER_1", "ev" to   150, "payout" to   150, "provider" to "fb", "sdk" to "fb"),
        mapOf<String, Any>("ad_id" to "FB_PLACEMENT_ID_BANNER_2", "ev" to   150, "payout" to   150, "provider" to "fb", "sdk" to "fb"),
        mapOf<String, Any>("ad_id" to "ca-app-pub-3940256099942544/6300978111", "ev" to 150, "payout" to 150, "provider" to "admob", "sdk" to "gad")
    )

    val testInterstitialProviderList: List<Map<String, Any>> = listOf(
        mapOf<String, Any>("ad_id" to "FB_PLACEMENT_ID_INTERSTITIAL", "ev" to 150, "payout" to 150, "provider" to "fb", "sdk" to "fb"),
        mapOf<String, Any>("ad_id" to "ca-app-pub-3940256099942544/1033173712", "ev" to 150, "payout" to 150, "provider" to "admob", "sdk" to "gad")
    )

    val testNativeProviderList: List<Map<String, Any>> = listOf(
        mapOf<String, Any>("ad_id" to "ca-app-pub-3940256099942544/2247696110", "ev" to 150, "payout" to 150, "provider" to "admob", "sdk" to "gad"),
        mapOf<String, Any>("ad_id" to "FB_PLACEMENT_ID_BANNER_2", "ev" to 150, "payout" to 150, "provider" to "fb", "sdk" to "fb")
    )

    fun getBannerAdIDs(context: Context, result: (List<Map<String, Any>>?)->Unit) {
        // A cached list is served only while it is fresh. A stale or missing one triggers a
        // network fetch, whose result replaces the cache.
        if (bannerAdProviderList != null && !isOverTimeRefreshLimit()) {
            result(bannerAdProviderList)
        } else {
            requestProviderForAdType(context, ADTAdType.BANNER, result)
        }
    }

    fun getInterstitialAdIDs(context: Context, result: (List<Map<String, Any>>?)->Unit) {
        if (interstitialAdProviderList != null && !isOverTimeRefreshLimit()) {
            result(interstitialAdProviderList)
        } else {
            requestProviderForAdType(context, ADTAdType.INTERSTITIAL, result)
        }
    }

    fun getNativeAdIDs(context: Context, result: (List<Map<String, Any>>?)->Unit) {
        if (nativeAdProviderList != null && !isOverTimeRefreshLimit()) {
            result(nativeAdProviderList)
        } else {
            requestProviderForAdType(context, ADTAdType.NATIVE, result)
        }
    }

    // refreshLimit is given in seconds
    fun isOverTimeRefreshLimit(): Boolean {
        // No fetch yet counts as expired. With refreshLimit 60 and a fetch 30 s ago, 30 >= 60 is
        // false and the cache is fresh; at 60 s it expires.
        val lastFetch = lastFetchDate ?: return true
        return TimeUnit.MILLISECONDS.toSeconds(Date().time - lastFetch.time) >= refreshLimit
    }

    fun requestProviderForAdType(context: Context, type: ADTAdType, result: (List<Map<String, Any>>?)->Unit) {
        val json = ADTPayloads.payloadAdsRequestForType(context, type, ADTRequestConfiguration.testMode)
        ADTHTTPRequest.postJSON(json, null, { response ->
            if (response == null) {
                // An unreachable server reaches the caller as null too.
                runOnMainThread { result(null) }
            }
            if (response != null) {
                // A positive status_code means success; zero or below takes the error branch.
                if (response.getInt("status_code") > 0) {
                    val refresh = response.getInt("refresh_limit")
                    // A limit of zero or below is stored as 0, so later gets always refetch.
                    if (refresh > 0) {
                        refreshLimit = refresh
                    } else {
                        refreshLimit = 0
                    }
                    // Set before the providers are checked, so an empty reply still restarts the
                    // freshness window.
                    lastFetchDate = Date()
                    val providers = response.getJSONArray("providers")
                    val adType = response.getString("ad_type")
                    if (providers != null && providers.length() > 0 && adType != null && adType.isNotEmpty()) {
                        assignAdIDList(providers, adType, result)
                    } else {
                        // No providers reaches the caller as null, like a failure.
                        runOnMainThread { result(null) }
                    }
                } else {
                    val errorStr: String? = response.getString("error_str")
                    if (errorStr != null) {
                        Log.d("ADTSDK", "$errorStr")
                    }
                    if (result != null) {
                        runOnMainThread { result(null) }
                    }
                }
            }
        })
    }

    fun assignAdIDList(providers: JSONArray?, adTypeString: String, result: (List<Map<String, Any>>?)->Unit) {
        val newList = mutableListOf<Map<String, Any>>()
        // The caller has already checked that the array is non-empty; each element must be a
        // JSONObject or the cast throws.
        val len = providers!!.length()
        for (i in 0 until len) {
            val ele = providers.get(i) as JSONObject
            val mapper = mutableMapOf<String, Any>()
            // Copies every key as it is, so nested values stay JSONObject or JSONArray inside the
            // map.
            ele.keys().forEach { key ->
                mapper[key] = ele.get(key)
            }
            newList.add(mapper)
        }
        // The list is stored under the ad_type in the response, not the type that was requested.
        // Any other string stores nothing and never calls result.
        if (adTypeString == "banner") {
            bannerAdProviderList = newList
            runOnMainThread {result (bannerAdProviderList!!)}
        } else if (adTypeString == "interstitial") {
            interstitialAdProviderList = newList
            runOnMainThread {result (interstitialAdProviderList!!)}
        } else if (adTypeString == "native") {
            nativeAdProviderList = newList
            runOnMainThread {result (nativeAdProviderList!!)}
        }

    }
}
