package com.seltatix.apps.stock.views.order.checkout

import android.text.Editable
import app.ui4.SimpleTextWatcher

/** Tells the guest form that one of its fields changed, once the change is in the text. */
class GuestFieldWatcher(private val listener: CheckoutCompletionListener) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        listener.onCompleted()
    }
}
