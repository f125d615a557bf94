/*
 * Returns the hosting activity's default view-model factory on each call, so view models are built
 * with the activity's factory.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
