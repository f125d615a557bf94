// Stand-in for com.mapbox.common.MapboxOptions of the Mapbox Maps SDK, which no registry here serves.
// Only keeps the access token the app sets; the map stand-in loads nothing over the network.
package com.mapbox.common

object MapboxOptions {
    var accessToken: String = ""
        private set

    @JvmStatic
    fun setAccessToken(token: String) {
        accessToken = token
    }
}
