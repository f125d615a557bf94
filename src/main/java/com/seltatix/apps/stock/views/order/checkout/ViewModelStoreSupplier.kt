/*
 * Returns the view-model store of the lazily resolved owner, creating that owner on the first
 * call.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
