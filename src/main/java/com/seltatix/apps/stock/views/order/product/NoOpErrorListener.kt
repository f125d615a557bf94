/*
 * Error callback that discards any throwable passed to it.
 */
package com.seltatix.apps.stock.views.order.product

internal object NoOpErrorListener : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
