/*
 * Holds the Context passed to initialize(); it stays null until that call.
 */
package com.garvevo.adtechmobile

import android.content.Context

object GarveVoMobile {
    var context : Context? = null
        private set
    @JvmStatic
    fun initialize(context: Context) {
        this.context = context
    }
}
