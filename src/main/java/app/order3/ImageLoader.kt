/*
 * Builds a Coil request for any supported data source aimed at the view and enqueues it on the
 * context's shared loader, which loads it asynchronously.
 */
package app.order3

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

object ImageLoader {

    fun loadImage(imageView: ImageView, imageSource: Any) {
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(imageSource)
            .target(imageView)
            .build()
        imageView.context.imageLoader.enqueue(imageRequest)
    }
}
