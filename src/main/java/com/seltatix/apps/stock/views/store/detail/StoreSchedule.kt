package com.seltatix.apps.stock.views.store.detail

import model.StoreInfo
import app.model.OrderType

// Falls back to the option for the given mode when there is no store or the store yields none.
fun StoreInfo?.resolveState(mode: OrderType): StoreDeliveryOption {
    // A store-specific option wins. fromMode is the shared default on both the null-store and
    // no-option paths.
    return this?.let {
        StoreDeliveryOption.fromStoreOrNull(it, mode) ?: StoreDeliveryOption.fromMode(mode)
    } ?: StoreDeliveryOption.fromMode(mode)
}
