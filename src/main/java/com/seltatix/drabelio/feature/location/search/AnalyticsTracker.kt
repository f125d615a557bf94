/*
 * Contract for recording one analytics event from order method, location name and order type.
 */
package com.seltatix.drabelio.feature.location.search

interface AnalyticsTracker {
    fun track(orderMethod: String, locationName: String, orderType: String)
}
