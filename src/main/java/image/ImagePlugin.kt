/*
 * Adds one bitmap as a named image to a Mapbox style. Builder turns the bitmap into a Mapbox Image
 * when it is constructed, and build wraps that builder in the plugin. Calling a with a style
 * manager passes the image and its options to addStyleImage and hands the result to b_2.a.
 */
package image

import android.graphics.Bitmap
import com.mapbox.maps.Image
import com.mapbox.maps.ImageContent
import com.mapbox.maps.ImageStretches
import com.mapbox.maps.MapboxStyleManager
import com.mapbox.maps.toMapboxImage
import style.dsl.c_2
import ta.b_2

class ImagePlugin(
    private val builder: Builder
) : c_2 {
    /**
     * The scale uses the builder's pixelRatio, or the style manager's own ratio when that is null.
     */
    override fun a(delegate: MapboxStyleManager) {
        b_2.a(
            delegate.addStyleImage(
                imageId = builder.imageId,
                scale = builder.pixelRatio ?: delegate.pixelRatio,
                image = builder.internalImage,
                sdf = builder.sdf,
                stretchX = builder.stretchX,
                stretchY = builder.stretchY,
                content = builder.content
            )
        )
    }

    class Builder(
        val imageId: String,
        bitmap: Bitmap
    ) {
        lateinit var internalImage: Image
        /**
         * These options are vals with fixed initial values, so a build block cannot change them;
         * pixelRatio stays null.
         */
        val pixelRatio: Float? = null
        val sdf: Boolean = false
        val content: ImageContent? = null
        val stretchX: List<ImageStretches> = emptyList()
        val stretchY: List<ImageStretches> = emptyList()

        init {
            internalImage = bitmap.toMapboxImage()
        }

        fun build(): ImagePlugin {
            // The init block always sets internalImage, so this passes once the constructor has
            // returned.
            check(this::internalImage.isInitialized) { "An image plugin requires an image input." }
            return ImagePlugin(this)
        }
    }
}
