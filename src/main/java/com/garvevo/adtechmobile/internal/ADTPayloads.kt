/*
 * Builds the JSON objects shaped as {"method": ..., "body": ...}. There are two kinds: a
 * "get_waterfall" request for one ad type, and a "report_event" request for one event on one ad
 * ID. The waterfall body is a single object. The event body is an array that holds one object.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import com.garvevo.adtechmobile.ADTRequestConfiguration
import org.json.JSONArray
import org.json.JSONObject

internal object ADTPayloads {
    fun payloadAdsRequestForType(context: Context, type: ADTAdType, testMode: Boolean): JSONObject {
        // "banner" is kept for any type other than NATIVE or INTERSTITIAL.
        var adTypeStr = "banner"

        when(type) {
            ADTAdType.NATIVE -> {
                adTypeStr = "native"
            }
            ADTAdType.INTERSTITIAL -> {
                adTypeStr = "interstitial"
            }
            else -> {}
        }

        val udid = ADTIdentifier.getUUID()
        val testDevices = ArrayList<String>()
        // The shared identifiers are copied at call time, so later changes to that list do not
        // alter this payload.
        if (ADTRequestConfiguration.testDeviceIdentifiers.size > 0) {
            testDevices.addAll(ADTRequestConfiguration.testDeviceIdentifiers)
        }

        val body = JSONObject()
        body.put("ad_type", adTypeStr)
        body.put("app_id", context.packageName)
        body.put("udid", udid)
        body.put("platform", "android")
        // Sent as a JSON boolean taken from the caller, not from ADTRequestConfiguration.
        body.put("testMode", testMode)
        // Sent as a JSON array (Android's org.json writes a plain List as its string), so an empty
        // list is sent as [] rather than left out.
        body.put("testDevices", JSONArray(testDevices))

        val payload = JSONObject()
        payload.put("method", "get_waterfall")
        payload.put("body", body)

        return payload
    }

    fun payloadForEvent(event : ADTReportEvent, adID : String) : JSONObject {
        // Maps each event to its string form. For example, event_failToLoad becomes
        // "fail_to_load".
        val eventStr = when(event) {
            ADTReportEvent.event_request -> "request"
            ADTReportEvent.event_load -> "load"
            ADTReportEvent.event_failToLoad -> "fail_to_load"
            ADTReportEvent.event_show -> "show"
            ADTReportEvent.event_click -> "click"
            else -> "unknown"
        }

        val body = JSONObject()
        body.put("ad_id", adID)
        body.put("event", eventStr)

        // The single event object is wrapped in an array, unlike the waterfall body.
        val bodyArray = JSONArray()
        bodyArray.put(body)

        val payload = JSONObject()
        payload.put("method", "report_event")
        payload.put("body", bodyArray)

        return payload
    }
}
