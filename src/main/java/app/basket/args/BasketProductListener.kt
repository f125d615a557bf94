package app.basket.args

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Callbacks from basket rows for quantity changes and removal.
 */
interface BasketProductListener {
    fun onIncrement(basketProduct: BasketProduct)
    fun onDecrement(basketProduct: BasketProduct)
    fun onRemove(basketProduct: BasketProduct)
}
