/*
 * Supplies an a_2 value: the producer's result when present, else the lazily resolved owner's
 * default creation extras when it has a default factory, else a_2.a_3.b.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasSupplier(
    private val extrasProducer: Function0<a_2>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<a_2> {
    override fun invoke(): a_2 {
        val extras = extrasProducer?.invoke() ?: return kotlin.run {
            // Reading value resolves the lazy owner, so the owner is created no earlier than the
            // first invoke that lacks a producer result.
            val storeOwner = owner.value
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                a_2.a_3.b
            }
        }
        return extras
    }
}
