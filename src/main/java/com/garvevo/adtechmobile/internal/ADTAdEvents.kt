/*
 * Reports an ad event by posting the payload built from the event and ad ID. The reply is only
 * logged when its status_code is zero or below, and nothing returns to the caller.
 */
package com.garvevo.adtechmobile.internal

import android.util.Log

object ADTAdEvents {

    fun addEvent(event: ADTReportEvent, adID: String) {
        val json = ADTPayloads.payloadForEvent(event, adID)
        ADTHTTPRequest.postJSON(json, null, { response ->
            if (response != null) {
                if (response.getInt("status_code") <= 0) {
                    val errorStr: String? = response.getString("error_str")
                    if (errorStr != null) {
                        Log.d("ADTSDK", "Event report error: $errorStr")
                    }
                }
            }
        })
    }
}
