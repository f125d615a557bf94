/*
 * No-op initial value for BasketConnectedOrderDetailsView's onStoreClickListener.
 */
package com.seltatix.apps.stock.widgets

internal object DefaultStoreClick : () -> Unit {
    override fun invoke() {
    }
}
