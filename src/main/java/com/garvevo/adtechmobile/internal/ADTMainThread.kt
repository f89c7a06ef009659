/*
 * Queues block on the main looper; it runs later, even when called there.
 */
package com.garvevo.adtechmobile.internal

import android.os.Handler
import android.os.Looper

fun runOnMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
