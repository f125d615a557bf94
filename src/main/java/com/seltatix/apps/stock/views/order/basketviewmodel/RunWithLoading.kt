package com.seltatix.apps.stock.views.order.basketviewmodel

/**
 * Runs a block, routes failures to the error handler and clears loading when requested.
 */
class RunWithLoading(
    private val block: suspend () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val showLoading: Boolean,
    private val model: BasketViewModel
) {
    suspend operator fun invoke() {
        // Errors go to onError. Loading is cleared only when showLoading is set, after either
        // outcome.
        try { block() } catch (e: Throwable) { onError(e) } finally {
            if (showLoading) model.loadingLiveData.value = false
        }
    }
}
