/*
 * Builds newline-joined transfer disclaimer text: the general line first, then the optional
 * time-change and missing-product lines.
 */
package app.basket

import android.content.res.Resources
import com.redrobin.appstore.R

fun BasketTransferCompleteEvent.buildDisclaimer(
    resources: Resources,
    addTimeChangeDisclaimer: Boolean
) = mutableListOf(resources.getString(R.string.transfer_basket_disclaimer)).apply {
    // Driven by the argument, not by the event's timeChanged flag.
    if (addTimeChangeDisclaimer) add(
        resources.getString(
            R.string.transfer_basket_time_change_disclaimer
        )
    )
    // Missing product names are joined with commas, e.g. "A, B", and shown beside the new store's
    // name.
    if (notTransferredProducts.isNotEmpty()) {
        add(
            resources.getString(
                R.string.transfer_basket_missing_products_disclaimer,
                newBasket.store.storeName, notTransferredProducts.joinToString()
            )
        )
    }
}.joinToString("\n")
