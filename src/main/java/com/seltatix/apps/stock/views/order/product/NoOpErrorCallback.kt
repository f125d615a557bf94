package com.seltatix.apps.stock.views.order.product

// No-op error callback
internal object NoOpErrorCallback : (Throwable) -> Unit {
    /**
     * Swallows the throwable, so a failure passed here leaves no trace.
     */
    override fun invoke(it: Throwable) { /* ignore */ }
}
