/*
 * Builds cross-sell suggestions for a basket by matching the recommendation service's product ids
 * against the store's menu and keeping only enabled products.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.store.Menu2
import app.store.RecommendationServiceFactory
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import logging.Logger

internal suspend fun loadRecommendations(basket: Basket, store: Store): List<Product> = try {
    val crossSell = RecommendationServiceFactory.sharedInstance().recommendationsFor(basket)
    val products = Menu2.getInstance().allProducts(store)
    // The result keeps the menu's order, not the recommendation order.
    products.filter { product ->
        crossSell.productIds.contains(product.chainProductId)
    }.filter { product ->
        !product.availability.isDisabled
    }
} catch (throwable: Throwable) {
    // Any failure, whether from either service or the filtering, is logged and yields an empty
    // list.
    Logger.error(throwable, "loadRecommendations(...) failed")
    listOf()
}
