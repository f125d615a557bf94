package com.seltatix.apps.stock.views.order.checkout

import kp.a_2

internal object TokenizationErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        // Logs only the message text; a null message is written as "null".
        a_2.a.a("PCI Proxy: onTokenizationRequestError ${exception.message}")
    }
}
