package com.seltatix.drabelio.feature.location.search.pages

import app.location.search.LocationSearchSetup
import app.location.search.PageName

/** Returns the store items, or a single no-stores item when there are none. */
fun List<SearchPageItem.StoreItem>.orNoStoresItem(
    locationSearchSetup: LocationSearchSetup,
    pageName: PageName
): List<SearchPageItem> =
    if (isEmpty()) {
        // An empty list becomes exactly one item, so the result is never empty.
        listOf(SearchPageItem.NoStoresItem(locationSearchSetup, pageName))
    } else {
        this
    }
