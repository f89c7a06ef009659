package com.garvevo.adtechmobile

import java.util.ArrayList

object ADTRequestConfiguration {
    @JvmField
    val testDeviceIdentifiers: MutableList<String> = ArrayList()
    @JvmField
    var testMode: Boolean = false
}
