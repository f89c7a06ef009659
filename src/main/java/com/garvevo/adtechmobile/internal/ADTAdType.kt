/*
 * Ad kinds with fixed numeric codes 0, 1 and 2.
 */
package com.garvevo.adtechmobile.internal

enum class ADTAdType(val value: Int) {
    BANNER(0), INTERSTITIAL(1), NATIVE(2);
}
