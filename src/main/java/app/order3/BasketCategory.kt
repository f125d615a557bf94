/*
 * Lists a menu's product categories for a store, either the current session basket's store or a
 * given one. Both routes go through filterCategories, which defaults to cached data and drops
 * hidden categories.
 */
package app.order3

import app.model2.CacheMode
import app.store.AppSession
import app.store.Menu2
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store

fun Menu2.basketCategories(): List<ProductCategory> {
    val store = AppSession.getInstance().basket.store
    return filterCategories(store)
}

fun Menu2.categoriesForStore(store: Store): List<ProductCategory> {
    return filterCategories(store)
}

fun Menu2.filterCategories(
    store: Store,
    cacheMode: CacheMode = CacheMode.CachedData,
    filter: (ProductCategory) -> Boolean = { !it.isHidden }
): List<ProductCategory> {
    // A null result from getCategories gives an empty list instead of failing.
    return (getCategories(store, cacheMode, true) ?: emptyList())
        .filter(filter)
}
