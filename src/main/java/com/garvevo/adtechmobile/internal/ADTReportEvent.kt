/*
 * Lists the reportable ad events, each with a fixed integer code from 0 to 4.
 */
package com.garvevo.adtechmobile.internal

enum class ADTReportEvent(val value: Int) {
    event_request(0),
    event_load(1),
    event_failToLoad(2),
    event_show(3),
    event_click(4),
}
