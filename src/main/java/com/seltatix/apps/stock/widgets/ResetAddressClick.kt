/*
 * No-op assigned to onAddressClickListener when BasketConnectedOrderDetailsView detaches.
 */
package com.seltatix.apps.stock.widgets

internal object ResetAddressClick : () -> Unit {
    override fun invoke() {
    }
}
