package com.seltatix.apps.stock.views.order.product

// No-op error handler
internal object NoOpErrorHandler : (Throwable) -> Unit {
    /**
     * Swallows the throwable, so a failure passed here leaves no trace.
     */
    override fun invoke(it: Throwable) { /* ignore */ }
}
