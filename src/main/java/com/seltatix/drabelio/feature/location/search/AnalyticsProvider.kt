/*
 * Holds one process-wide AnalyticsTracker; initialize must run before analytics is read, or the
 * read throws.
 */
package com.seltatix.drabelio.feature.location.search

object AnalyticsProvider {
    private lateinit var _analytics: AnalyticsTracker

    val analytics: AnalyticsTracker
        get() = _analytics

    @JvmStatic
    fun initialize(analytics: AnalyticsTracker) {
        _analytics = analytics
    }
}
