/*
 * Loads product categories for the basket's store from the shared menu, wrapping any thrown
 * failure in a Result.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.store.Menu2
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import app.order3.filterCategories

internal suspend fun loadCategories(basket: Basket): Result<List<ProductCategory>> = runCatching {
    Menu2.getInstance().filterCategories(basket.store)
}
