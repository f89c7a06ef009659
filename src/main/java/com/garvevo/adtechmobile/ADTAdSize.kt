/*
 * Three ad heights, each paired with an integer value from 0 to 2.
 */
package com.garvevo.adtechmobile

enum class ADTAdSize (val value: Int) {
    HEIGHT_50(0),
    HEIGHT_90(1),
    HEIGHT_250(2)
}
