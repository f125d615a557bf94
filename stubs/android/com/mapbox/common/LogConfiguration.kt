// Stand-in for com.mapbox.common.LogConfiguration / LoggingLevel of the Mapbox SDK, which no registry
// here serves. Only keeps the level the app sets.
package com.mapbox.common

enum class LoggingLevel { DEBUG, INFO, WARNING, ERROR }

object LogConfiguration {
    var loggingLevel: LoggingLevel = LoggingLevel.INFO
        private set

    @JvmStatic
    fun setLoggingLevel(level: LoggingLevel) {
        loggingLevel = level
    }
}
