/*
 * Process-wide test settings; @JvmField exposes them to Java as plain fields.
 */
package com.garvevo.adtechmobile

object ADTRequestConfiguration {
    @JvmField
    val testDeviceIdentifiers: MutableList<String> = ArrayList()
    @JvmField
    var testMode: Boolean = false
}
