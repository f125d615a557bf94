/*
 * Lists the store-detail screen states: idle, loading, three failure kinds carrying their
 * throwable, a not-found case carrying the search criteria, and success.
 */
package com.seltatix.apps.stock.views.store.detail

import app.drabelio.model.LocationCriteria

sealed class StoreDetailState {
    object Idle : StoreDetailState()

    object Loading : StoreDetailState()

    data class FailedToLoadStoreHours(val throwable: Throwable) : StoreDetailState()

    data class CanNotFindStore(val storeCriteria: LocationCriteria) : StoreDetailState()

    data class FailedToFindStore(val throwable: Throwable) : StoreDetailState()

    data class GenericException(val throwable: Throwable) : StoreDetailState()

    class Success protected constructor() : StoreDetailState()
}
