/*
 * Dialog callback that ignores the dialog it receives and asks the checkout fragment's basket view
 * model to reload the basket.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.toolkit.dialog.ToolkitDialog

internal class DialogEventAction(private val fragment: CheckoutFragment) : Function1<ToolkitDialog, Unit> {
    fun onDialogEvent(it: ToolkitDialog) {
        fragment.basketViewModel.reloadBasket()
    }

    override fun invoke(it: ToolkitDialog) {
        onDialogEvent(it)
    }
}
