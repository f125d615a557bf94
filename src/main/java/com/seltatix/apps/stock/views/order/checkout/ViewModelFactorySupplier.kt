/*
 * Chooses a view-model factory: the lazily resolved owner's default factory when the owner
 * provides one, otherwise the fragment's own default factory. Reading owner.value here may be the
 * first access, which creates the owner.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelProviderFactory
        }
        // Reached for owners that only implement ViewModelStoreOwner and have no default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
