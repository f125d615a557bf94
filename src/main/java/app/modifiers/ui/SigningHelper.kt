package app.modifiers.ui

import android.view.View
import android.widget.ImageView
import app.order3.ImageLoader
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier

/** The small label icon of a modifier card. */
object SigningHelper {

    /**
     * Shows the app image of the modifier's first menu label that has one; with none the icon is
     * hidden.
     */
    fun loadIcon(modifier: ProductModifier, imageView: ImageView) {
        val url = modifier.menuLabelsHash.orEmpty().values.firstNotNullOfOrNull { it["mobile-app"] }
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.loadImage(imageView, url)
        }
    }
}
