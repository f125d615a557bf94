package com.seltatix.apps.stock.views.order.product

import kotlin.coroutines.cancellation.CancellationException

// Small helper to run suspend blocks with error handling and loading reset
internal suspend fun safeSuspendRunner(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit,
    showLoading: Boolean,
    model: ProductDetailsViewModel
) {
    try {
        block()
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        onError(t)
    } finally {
        // The finally clears loading after success or failure, even when onError itself throws.
        if (showLoading) {
            loadingLiveDataOf(model).postValue(false)
        }
    }
}
