/*
 * Returns a copy of the basket data whose recommendations are replaced by the given products;
 * other fields carry over.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import app.basket.BasketData
import com.seltatix.DrabeLioCoreSDK.Models.Product

/**
 * Set new recommendations into new [BasketData] object
 */
class RecommendationsUpdate(private val products: List<Product>) :
    Function1<BasketData, BasketData> {
    override fun invoke(it: BasketData): BasketData {
        return it.copy(recommendations = products)
    }
}
