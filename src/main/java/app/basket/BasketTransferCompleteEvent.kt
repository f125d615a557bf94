/*
 * Reports a basket transfer's new basket, time change and dropped products.
 */
package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class BasketTransferCompleteEvent(
    val newBasket: Basket,
    val timeChanged: Boolean = false,
    val notTransferredProducts: List<String> = listOf()
) : BasketEvent()
