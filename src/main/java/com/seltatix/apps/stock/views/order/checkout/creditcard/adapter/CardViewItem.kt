/*
 * Models the rows of the payment-method list as a sealed hierarchy. Card rows pair a payment
 * method with its display info, and the pay-in-store row carries a selection flag. The remaining
 * rows are stateless singleton objects. viewType and getSubclass convert between a row and its
 * index in sealedSubclasses, so both rely on the same list.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import app.basket.CreditCardBasketPaymentMethod as CreditCardPaymentMethod
import app.basket.GiftCardBasketPaymentMethod as GiftCardPaymentMethod
import app.basket.PciCardBasketPaymentMethod
import payment.CreditCardInfo
import payment.GiftCardInfo
import payment.PciCard

sealed class CardViewItem {
    object SavedPaymentHeader : CardViewItem()

    class GiftCardViewItem(
        val paymentMethod: GiftCardPaymentMethod,
        val giftCardInfo: GiftCardInfo,
    ) : CardViewItem()

    class CreditCardViewItem(
        val paymentMethod: CreditCardPaymentMethod,
        val creditCardInfo: CreditCardInfo,
    ) : CardViewItem()

    class PciCardViewItem(
        val paymentMethod: PciCardBasketPaymentMethod,
        val cardInfo: PciCard,
    ) : CardViewItem()

    class PayInStoreViewItem(val isPayInStoreSelected: Boolean) : CardViewItem()
    object AddCardSpaceViewItem : CardViewItem()
    object PaymentMethodHeader : CardViewItem()
    object AddGiftCardViewItem : CardViewItem()
    object AddCreditCardViewItem : CardViewItem()
    object AddPaymentMethodViewItem : CardViewItem()
    object GiftCardsHeader : CardViewItem()
    object CreditCardsHeader : CardViewItem()
    object GooglePayViewItem : CardViewItem()

    // Position of this item's class among the sealed subclasses, used as the view type
    val viewType: Int
        get() = CardViewItem::class.sealedSubclasses.indexOfFirst { it == this::class }

    companion object {
        /**
         * Inverse of viewType: returns the KClass at that index in sealedSubclasses, throwing
         * IndexOutOfBoundsException when the index is outside the list.
         */
        fun getSubclass(ordinal: Int) = CardViewItem::class.sealedSubclasses[ordinal]
    }
}
