/*
 * Fills one disclaimer row's text. If the disclaimer has an image URL under the mobile-app key,
 * the text goes through the image span loader. Otherwise it is built as clickable text whose
 * nutritional link runs the callback.
 */
package com.seltatix.apps.stock.views.order.product

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order3.ImageSpanLoader
import app.order3.enableLinks
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import app.text.SpanFactory

class DisclaimerViewHolder(
    itemView: View,
    private val onNutritionalAndAllergenInfoClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val disclaimerTextView: TextView = itemView.findViewById(R.id.disclaimerText)

    fun bind(disclaimer: Disclaimer) {
        // The images map is keyed by a string resource, so the key follows that resource's value.
        // A missing entry gives null, which picks the plain-text branch.
        val url = disclaimer.images[itemView.context.getString(R.string.mobile_app)]
        if (url != null) {
            ImageSpanLoader.setImageSpanText(
                itemView.context,
                disclaimerTextView,
                disclaimer.disclaimer,
                disclaimer.code,
                url
            )
        } else {
            disclaimerTextView.text = SpanFactory.buildClickableText(
                itemView.context,
                itemView.resources,
                disclaimer.disclaimer.replace("\r", "\n"),
                SpanFactory.ClickableSpanInfo(
                    itemView.context.getString(R.string.nutritional_and_allergen_disclaimer_link_text),
                    onNutritionalAndAllergenInfoClick,
                    false
                )
            )

            disclaimerTextView.enableLinks()
        }
    }
}
