/*
 * Adapts any zero-argument function into a ViewModelStoreOwner supplier by casting its result; a
 * result that is not an owner throws ClassCastException.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return supplier.invoke() as ViewModelStoreOwner
    }
}
