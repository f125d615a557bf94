package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import com.seltatix.apps.stock.databinding.FragmentCheckoutBinding

internal object ViewBindingFunction : Function1<View, FragmentCheckoutBinding> {
    override fun invoke(p1: View): FragmentCheckoutBinding {
        // Expects a view inflated from the checkout layout; bind fails on others.
        return FragmentCheckoutBinding.bind(p1)
    }
}
