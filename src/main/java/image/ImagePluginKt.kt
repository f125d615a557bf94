/*
 * styleImage builds an ImagePlugin from an id, a bitmap and an optional builder block; applyTo
 * passes this style manager to a c_2's a.
 */
package image

import android.graphics.Bitmap
import com.mapbox.maps.MapboxStyleManager
import style.dsl.c_2
import image.ImagePlugin.Builder

fun MapboxStyleManager.applyTo(image: c_2) {
    image.a(this)
}

fun styleImage(imageId: String, bitmap: Bitmap, block: Builder.() -> Unit = {}): ImagePlugin {
    return Builder(imageId, bitmap).apply(block).build()
}
