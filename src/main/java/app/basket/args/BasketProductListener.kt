package app.basket.args

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Callbacks from basket rows for editing a line and for quantity changes.
 */
interface BasketProductListener {
    fun onEdit(basketProduct: BasketProduct)
    fun onIncrement(basketProduct: BasketProduct)
    fun onDecrement(basketProduct: BasketProduct)
}
