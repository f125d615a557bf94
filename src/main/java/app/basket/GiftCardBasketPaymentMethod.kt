/*
 * Payment method wrapping a gift card; isNew defaults to false, so it is sent by account id.
 */
package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

data class GiftCardBasketPaymentMethod(
    val storeValueCard: StoreValueCard,
    val isNew: Boolean = false
) : PaymentMethod()
