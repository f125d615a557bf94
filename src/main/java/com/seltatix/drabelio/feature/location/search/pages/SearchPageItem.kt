/*
 * Models the rows of a search page: one StoreItem per store, or a single NoStoresItem that
 * orNoStoresItem puts in place of an empty store list.
 */
package com.seltatix.drabelio.feature.location.search.pages

import com.seltatix.DrabeLioCoreSDK.Models.Store
import app.location.search.LocationSearchSetup
import app.location.search.PageName
import app.location.search.StoreExtra

sealed class SearchPageItem {
    data class StoreItem(
        val store: Store,
        val locationSearchSetup: LocationSearchSetup,
        val storeExtra: StoreExtra
    ) : SearchPageItem()

    data class NoStoresItem(
        val locationSearchSetup: LocationSearchSetup,
        val pageName: PageName,
    ) : SearchPageItem()
}
