/*
 * Binds an already inflated view to CheckoutSummaryBinding, which is imported here under the
 * FragmentCheckoutBinding alias.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import app.databinding.CheckoutSummaryBinding as FragmentCheckoutBinding

internal object ViewBindingFunction : Function1<View, FragmentCheckoutBinding> {
    override fun invoke(p1: View): FragmentCheckoutBinding {
        return FragmentCheckoutBinding.bind(p1)
    }
}
