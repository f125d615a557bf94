/*
 * Reducer for basket data that replaces the recommended products wholesale and leaves every other
 * field as it was.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.Product
import app.basket.BasketData

internal class SetRecommendations(
    private val recommendations: List<Product>,
) : (BasketData) -> BasketData {
    override fun invoke(basketData: BasketData) = basketData.copy(
        recommendations = recommendations,
    )
}
