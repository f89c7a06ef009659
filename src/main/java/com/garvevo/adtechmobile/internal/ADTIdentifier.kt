/*
 * Supplies one random identifier for the SDK, kept under the key udid. GarveVoMobile.initialize
 * must run first, because a null GarveVoMobile.context makes the !! throw NullPointerException.
 */
package com.garvevo.adtechmobile.internal

import android.content.Context
import com.garvevo.adtechmobile.GarveVoMobile
import java.util.UUID

internal object ADTIdentifier {
    /**
     * Made once, then kept in the preferences of the context that GarveVoMobile.initialize stored.
     */
    fun getUUID(): String {
        val prefs = GarveVoMobile.context!!.getSharedPreferences("ADTSDK", Context.MODE_PRIVATE)
        var uuid = prefs.getString("udid", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            prefs.edit().putString("udid", uuid).apply()
        }
        return uuid
    }
}
