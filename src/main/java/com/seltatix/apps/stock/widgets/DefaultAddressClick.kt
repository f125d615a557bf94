/*
 * No-op initial value for BasketConnectedOrderDetailsView's onAddressClickListener.
 */
package com.seltatix.apps.stock.widgets

internal object DefaultAddressClick : () -> Unit {
    override fun invoke() {
    }
}
