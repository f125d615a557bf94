// Stand-in for com.mapbox.maps.Style of the Mapbox Maps SDK, which no registry here serves. A style is its
// URI and the images added to it; nothing is fetched.
package com.mapbox.maps

import android.graphics.Bitmap

class Style(val styleURI: String) {
    internal val images = mutableMapOf<String, Bitmap?>()

    fun addImage(imageId: String, bitmap: Bitmap?) {
        images[imageId] = bitmap
    }
}
