/*
 * No-op assigned to onStoreClickListener when BasketConnectedOrderDetailsView detaches.
 */
package com.seltatix.apps.stock.widgets

internal object ResetStoreClick : () -> Unit {
    override fun invoke() {
    }
}
