/*
 * Builds the ordered payment-screen rows from PaymentsData, driven by the support flags in
 * paymentsConfig. Saved gift, credit and PCI cards come first with their deduction and selection
 * state, then pay in store. Add rows follow between two spacers, and a Google Pay row comes last.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import app.basket.CreditCardBasketPaymentMethod as CreditCardPaymentMethod
import app.basket.GiftCardBasketPaymentMethod as GiftCardPaymentMethod
import app.basket.PayInStorePaymentMethod
import app.basket.PayLaterPaymentMethod
import app.basket.PaymentsData
import app.basket.PciCardBasketPaymentMethod
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.AddCardSpaceViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.AddCreditCardViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.AddGiftCardViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.CreditCardViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.GiftCardViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.GooglePayViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.PayInStoreViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.PaymentMethodHeader
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.PciCardViewItem
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CardViewItem.SavedPaymentHeader
import payment.CreditCardInfo
import payment.GiftCardInfo
import payment.PciCard

internal fun PaymentsData.createCardViewItems(): List<CardViewItem> {
    // With only gift support and one saved gift card, the result is SavedPaymentHeader, the gift
    // row, AddCardSpaceViewItem, PaymentMethodHeader, AddGiftCardViewItem, AddCardSpaceViewItem.
    return buildList {
        // The header needs some card support plus any payment method at all, so a lone
        // pay-in-store method still adds it.
        if ((paymentsConfig.hasGiftCardSupport || paymentsConfig.hasCreditCardSupport) && paymentMethods.any()){
            add(SavedPaymentHeader)
        }

        if (paymentsConfig.hasGiftCardSupport) {
            paymentMethods.filterIsInstance<GiftCardPaymentMethod>().forEach {
                val balance = it.storeValueCard.balance
                val lastFourDigits = it.storeValueCard.lastFourDigits()
                // deductionFor and isSelected are looked up in PaymentsData for each card
                // separately.
                val deduction = deductionFor(it).total
                val selected = isSelected(it)
                add(GiftCardViewItem(it, GiftCardInfo(lastFourDigits, balance, deduction, selected)))
            }
        }

        if (paymentsConfig.hasCreditCardSupport) {
            paymentMethods.filterIsInstance<CreditCardPaymentMethod>().forEach {
                add(
                    CreditCardViewItem(
                        it,
                        CreditCardInfo(
                            it.creditCard.cardType,
                            it.creditCard.cardnumber,
                            deductionFor(it).total,
                            isSelected(it),
                            it.creditCard.expiration,
                            deductionFor(it).total,
                            it.creditCard.cardSuffix
                        )
                    )
                )
            }
            // PCI cards appear only under credit card support, after all plain credit cards.
            paymentMethods.filterIsInstance<PciCardBasketPaymentMethod>().forEach {
                add(PciCardViewItem(
                    it,
                    PciCard(it.pciCard,
                        isSelected(it),
                        deductionFor(it).total
                )))
            }

        }

        if (paymentsConfig.hasPayInStore) {
            // Pay in store is listed even without any card support.
            add(PayInStoreViewItem(isSelected(PayInStorePaymentMethod)))
        }

        // This spacer and the one below share one condition, so the add rows are always framed by
        // two spacers or by none.
        if (paymentsConfig.hasCreditCardSupport || paymentsConfig.hasGiftCardSupport){
            add(AddCardSpaceViewItem)
        }

        if (paymentsConfig.hasCreditCardSupport || paymentsConfig.hasGiftCardSupport){
            add(PaymentMethodHeader)
        }

        if (paymentsConfig.hasGiftCardSupport) {
            add(AddGiftCardViewItem)
        }

        if (paymentsConfig.hasCreditCardSupport) {
            add(AddCreditCardViewItem)
        }

        if (paymentsConfig.hasCreditCardSupport || paymentsConfig.hasGiftCardSupport){
            add(AddCardSpaceViewItem)
        }

        // The Google Pay row needs both the flag and a PayLaterPaymentMethod in paymentMethods,
        // matched by equality.
        if (paymentsConfig.hasGPaySupport && paymentMethods.any { it == PayLaterPaymentMethod}) {
            add(GooglePayViewItem)
        }
    }
}
