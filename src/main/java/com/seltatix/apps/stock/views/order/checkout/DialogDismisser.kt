/*
 * Stateless singleton that dismisses whichever ToolkitDialog it is given, usable wherever a
 * (ToolkitDialog) -> Unit is expected.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.toolkit.dialog.ToolkitDialog

internal object DialogDismisser : Function1<ToolkitDialog, Unit> {
    fun dismiss(it: ToolkitDialog) {
        it.dismiss()
    }

    override fun invoke(it: ToolkitDialog) {
        dismiss(it)
    }
}
