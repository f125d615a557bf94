// Stand-in for com.mapbox.common.Cancelable of the Mapbox SDK, which no registry here serves.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
