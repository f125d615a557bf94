/*
 * Adds the product to the basket through the app session, passing the quantity, special
 * instructions and recipient name read from the view model's product model, then clears the
 * loading flag and posts an Idle result.
 */
package com.seltatix.apps.stock.views.order.product

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.views.order.product.ProductResult
import app.store.AppSession

class AddToBasketLambda(
    private val product: BasketProduct,
    private val model: ProductDetailsViewModel,
){
    suspend operator fun invoke() {
        AppSession.getInstance().addToBasket(
            product,
            model.productModelOf().quantity(),
            model.productModelOf().specialInstructions(),
            model.productModelOf().recipientName(),
            ""
        )
        // These updates run only after addToBasket returns, so the loading state ends once the add
        // has finished.
        model.loadingLiveDataOf().value = false
        model.eventLiveDataOf().value = ProductResult.Idle.wrap()
    }
}
