package com.seltatix.apps.stock.views.store.detail

import app.drabelio.model.LocationCriteria

/**
 * What went wrong on the store detail screen, as the view model reports it and the fragment shows it.
 */
sealed class StoreDetailError {
    object NotSignedIn : StoreDetailError()

    object InvalidParams : StoreDetailError()

    data class FailedToLoadSchedule(val throwable: Throwable) : StoreDetailError()

    data class StoreNotFound(val storeCriteria: LocationCriteria) : StoreDetailError()

    data class FailedToLoadStore(val throwable: Throwable) : StoreDetailError()

    data class FailedToToggleFavorite(val throwable: Throwable) : StoreDetailError()
}
