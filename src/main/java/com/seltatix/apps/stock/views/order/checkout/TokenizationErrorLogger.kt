/*
 * Logs a tokenization failure's message at debug level; a null message is printed as "null".
 */
package com.seltatix.apps.stock.views.order.checkout

import timber.log.Timber

internal object TokenizationErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        Timber.d("PCI Proxy: onTokenizationRequestError ${exception.message}")
    }
}
