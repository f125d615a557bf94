/*
 * Event pairing a basket with the user's checkout state.
 */
package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class ProceedToCheckout(
    val basket: Basket,
    val userState: BasketUserState
) : BasketEvent()
