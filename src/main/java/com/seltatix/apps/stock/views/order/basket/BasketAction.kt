/*
 * Defines the closed set of basket intents. Each subclass carries the product or basket entry that
 * the action targets, so an exhaustive `when` over BasketAction covers every case.
 */
package com.seltatix.apps.stock.views.order.basket

import app.basket.args.BasketIntent
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product

sealed class BasketAction : BasketIntent {
    data class AddProduct(val product: Product) : BasketAction()
    data class RemoveProduct(val basketProduct: BasketProduct) : BasketAction()
    data class UpdateQuantity(val basketProduct: BasketProduct, val quantity: Int) : BasketAction()
    data class IncrementProduct(val basketProduct: BasketProduct) : BasketAction()
    data class DecrementProduct(val basketProduct: BasketProduct) : BasketAction()
}
