/*
 * Turns the basket's payment choices into what checkout submits: it ranks the offered methods,
 * splits the basket total and tip across the selected ones, and maps each method with its share
 * into a payment option. The public functions only forward to private ones. toPaymentOption takes
 * a Deduction such as those in the map applyDeductions builds. That step also resets and refills
 * amount and tip on the gift card objects in place. Store capability flags come from the list of
 * allowed billing schemes.
 */
package app.basket

import app.checkout.PaymentOptionWithDeduction
import app.checkout.UserInfo
import app.database.migration.FormatUtils
import app.delivery2.DoubleComparator
import app.drabelio.model.UserProfile
import app.order3.getRemainingBalance
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.olosdk.Services.BasketApi
import com.seltatix.sdk.drabelio.olo.extensions.api.CreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PayInStoreOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PciProxyCreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.SavedBillingAccount

fun pickPrimary(paymentMethods: List<PaymentMethod>): List<PaymentMethod> =
    pickPrimaryMethod(paymentMethods)

fun hasTipSupport(basket: Basket): Boolean =
    storeSupportsTips(basket)

fun applyDeductions(paymentsData: PaymentsData, basket: Basket): PaymentsData =
    applyDeductionsTo(paymentsData, basket)

fun priorityRank(paymentMethod: PaymentMethod): Int =
    priorityCode(paymentMethod)

fun toContactInfo(userData: UserProfile, phone: String): UserInfo.GuestUserInfo =
    buildContactInfo(userData, phone)

fun toPhoneRequest(user: DrabeLioUser, phone: String): UserInfo.LoggedUserInfo =
    buildPhoneRequest(user, phone)

fun toPaymentOption(paymentMethod: PaymentMethod, deduction: Deduction): PaymentOptionWithDeduction =
    buildPaymentOption(paymentMethod, deduction)

fun toPaymentsConfig(allowedPayments: List<BillingScheme>): PaymentsConfig =
    buildPaymentsConfig(allowedPayments)

fun withoutCardMethods(payLaterPaymentMethods: List<PaymentMethod>): List<PaymentMethod> =
    filterCardMethods(payLaterPaymentMethods)

fun withoutStoreMethods(payNowPaymentMethods: List<PaymentMethod>): List<PaymentMethod> =
    filterStoreMethods(payNowPaymentMethods)

/**
 * Higher rank comes first, and because sortedByDescending is stable, methods with equal rank keep
 * their input order.
 */
private fun sortByPriorityDesc(list: List<PaymentMethod>) =
    list.sortedByDescending { priorityRank(it) }

// Gift cards cover the order and then the tip first; whatever remains goes to the first card method.
private fun computeDeductions(
    list: List<PaymentMethod>,
    basket: Basket
):  Map<PaymentMethod, Deduction>{

    // Insertion order is kept, so gift cards appear in list order and the card method last;
    // methods that cover nothing get no entry.
    val deductionMap = LinkedHashMap<PaymentMethod, Deduction>()

    // The remainders are reduced by unrounded amounts; only the stored shares are rounded to two
    // decimals.
    var remainingOrder = basket.total
    var remainingTip = basket.tip

    val giftCards = list.filterIsInstance<GiftCardBasketPaymentMethod>()
    for (card in giftCards) {
        // Resetting first means a card that covers nothing, because its balance is zero or nothing
        // is left, ends with 0.0 instead of a value from an earlier run.
        card.storeValueCard.amount = 0.0
        card.storeValueCard.tip = 0.0

        if (DoubleComparator.isPositive(remainingOrder) && DoubleComparator.isPositive(card.storeValueCard.getRemainingBalance())) {
            // Covers as much of the order as the balance allows: with an order of 30 and a balance
            // of 20, the card takes 20 and leaves 10.
            val giftCardDeduction = kotlin.math.min(remainingOrder, card.storeValueCard.getRemainingBalance())
            remainingOrder -= giftCardDeduction
            card.storeValueCard.amount = FormatUtils.roundTwoDecimals(giftCardDeduction)
            deductionMap[card] = Deduction(order = FormatUtils.roundTwoDecimals(giftCardDeduction))
        }

        if (DoubleComparator.isPositive(remainingTip) && DoubleComparator.isPositive(card.storeValueCard.getRemainingBalance()))  {
            val tipDeduction = kotlin.math.min(remainingTip, card.storeValueCard.getRemainingBalance())
            remainingTip -= tipDeduction
            val roundedTipDeduction = FormatUtils.roundTwoDecimals(tipDeduction)
            card.storeValueCard.tip = roundedTipDeduction
            // The card's amount ends as its order share plus its tip share.
            card.storeValueCard.amount += card.storeValueCard.tip
            // Keeps any order share already recorded for this card and sets only the tip.
            deductionMap[card] =
                (deductionMap[card] ?: Deduction.zero()).copy(tip = roundedTipDeduction)
        }
    }

    // Only the first credit or PCI card takes the rest, so in the example above it gets 10 of the
    // order. Later cards and pay in store get nothing, and with no card method the remainder is
    // left unassigned.
    val creditCard = list.firstOrNull { it is CreditCardBasketPaymentMethod || it is PciCardBasketPaymentMethod }
    creditCard?.let { primaryCard ->
        if (DoubleComparator.isPositive(remainingOrder)) {
            // A gift card can never be this method, so replacing the entry loses nothing.
            deductionMap[primaryCard] = Deduction(order = FormatUtils.roundTwoDecimals(remainingOrder))
        }

        if (DoubleComparator.isPositive(remainingTip)) {
            deductionMap[primaryCard] = (deductionMap[primaryCard] ?: Deduction.zero()).copy(tip =
            FormatUtils.roundTwoDecimals(remainingTip))
        }
    }
    return deductionMap
}

private fun pickPrimaryMethod(paymentMethods: List<PaymentMethod>): List<PaymentMethod> {
    // A credit card wins over pay in store, and PCI cards are not considered; the result has zero
    // or one item.
    val creditCard = paymentMethods.firstOrNull { it is CreditCardBasketPaymentMethod }
    val primary = creditCard ?: paymentMethods.firstOrNull { it is PayInStorePaymentMethod }
    return listOfNotNull(primary)
}

private fun storeSupportsTips(basket: Basket): Boolean {
    // A missing store counts as no tip support.
    return basket.store?.isSupportsTips == true
}

private fun hasBillingScheme(list: List<BillingScheme>, type: String): Boolean {
    return list.any { it.type == type }
}

/**
 * Sorts the offered methods by rank but computes shares from the separate selected list, which
 * also mutates the gift card objects in it.
 */
private fun applyDeductionsTo(
    paymentsData: PaymentsData, basket: Basket
): PaymentsData = paymentsData.copy(
    paymentMethods = sortByPriorityDesc(paymentsData.paymentMethods),
    deductions = computeDeductions(paymentsData.selectedPaymentMethod, basket)
)

private fun priorityCode(paymentMethod: PaymentMethod): Int {
    // Saved gift card 4, new gift card 3, saved credit card 2, new credit card 1, pay in store 0,
    // any other method -1, so after sorting the gift cards lead.
    return when (paymentMethod) {
        is PayInStorePaymentMethod -> 0
        is CreditCardBasketPaymentMethod -> if (paymentMethod.isNew) 1 else 2
        is GiftCardBasketPaymentMethod -> if (paymentMethod.isNew) 3 else 4
        else -> -1
    }
}

private fun buildContactInfo(userData: UserProfile, phone: String): UserInfo.GuestUserInfo {
    // Null profile names and email become empty strings; the phone comes from the caller.
    return UserInfo.GuestUserInfo(
        firstName = userData.firstName.orEmpty(),
        lastName = userData.lastName.orEmpty(),
        emailAddress = userData.emailAddress.orEmpty(),
        phone
    )
}

private fun buildPhoneRequest(user: DrabeLioUser, phone: String): UserInfo.LoggedUserInfo {
    return UserInfo.LoggedUserInfo(
        phone
    )
}

/**
 * Card methods get the deduction total, but pay in store gets only the order share: order 10 and
 * tip 2 give 12 and 2 on a card. Pay later and any other type throws IllegalStateException.
 */
private fun buildPaymentOption(paymentMethod: PaymentMethod, deduction: Deduction): PaymentOptionWithDeduction {
    return when (paymentMethod) {
        is PayInStorePaymentMethod -> PaymentOptionWithDeduction(PayInStoreOption, deduction.order, deduction.tip)
        is CreditCardBasketPaymentMethod -> {
            if (paymentMethod.isNew) {
                // A new card is sent whole, so its own tip and amount are set to this share before
                // wrapping.
                paymentMethod.creditCard.tip = deduction.tip
                paymentMethod.creditCard.amount = deduction.total
                PaymentOptionWithDeduction(
                    CreditCardOption(paymentMethod.creditCard), deduction.total, deduction.tip
                )
            } else {
                // A saved card is sent only as its account id in text form, tagged with the
                // credit-card scheme.
                val savedCreditCard =
                    SavedBillingAccount(paymentMethod.creditCard.accountId.toString(), billingScheme = com.seltatix.sdk.drabelio.olo.extensions.api.BillingScheme.CreditCard)
                PaymentOptionWithDeduction(savedCreditCard, deduction.total, deduction.tip)
            }
        }

        is GiftCardBasketPaymentMethod -> {
            // Same split as credit cards: a new gift card carries the updated card object, and a
            // saved one only its account id.
            if (paymentMethod.isNew) {
                paymentMethod.storeValueCard.tip = deduction.tip
                paymentMethod.storeValueCard.amount = deduction.total
                PaymentOptionWithDeduction(GiftCardOption(paymentMethod.storeValueCard), deduction.total, deduction.tip)
            } else {
                val savedGiftCard =
                    SavedBillingAccount(paymentMethod.storeValueCard.accountId.toString(), billingScheme = com.seltatix.sdk.drabelio.olo.extensions.api.BillingScheme.GiftCard)
                PaymentOptionWithDeduction(savedGiftCard, deduction.total, deduction.tip)
            }
        }

        is PciCardBasketPaymentMethod -> {
            val total = deduction.total
            val tip = deduction.tip
            // Built from the card's alias, expiry and CVV alias, plus the method's zip code and
            // save-on-file flag.
            val option = paymentMethod.pciCard.let {
                PciProxyCreditCardOption(
                    it.alias,
                    it.expiryMonth,
                    it.expiryYear,
                    it.aliasCVV,
                    paymentMethod.zipCode,
                    paymentMethod.saveOnFile
                )
            }
            PaymentOptionWithDeduction(option, total, tip)
        }

        else -> error("Unsupported BasketPaymentMethod = $paymentMethod")
    }
}

private fun buildPaymentsConfig(allowedPayments: List<BillingScheme>): PaymentsConfig {
    // Each flag is true when any allowed scheme has the matching type, so an empty list makes
    // every flag false.
    val hasPayInStore = hasBillingScheme(allowedPayments, BasketApi.payInStore)
    val hasCreditCardSupport = hasBillingScheme(allowedPayments, BasketApi.creditCard)
    val hasGiftCardSupport = hasBillingScheme(allowedPayments, BasketApi.giftCard)
    // Checks the credit-card type, so it always equals hasCreditCardSupport.
    val hasGPaySupport = hasBillingScheme(allowedPayments, BasketApi.creditCard)

    // Read from the first credit-card scheme; false when there is none.
    val isAvsRequired = allowedPayments
        .firstOrNull { it.type == BasketApi.creditCard }
        ?.supportsfulladdressverification ?: false
    return PaymentsConfig(hasPayInStore, hasCreditCardSupport, hasGiftCardSupport, hasGPaySupport, isAvsRequired)
}

/**
 * Removes credit and PCI card methods, so gift cards, pay later and pay in store remain.
 */
private fun filterCardMethods(payLaterPaymentMethods: List<PaymentMethod>) =
    payLaterPaymentMethods.filterNot { it is CreditCardBasketPaymentMethod || it is PciCardBasketPaymentMethod }

/**
 * Removes pay later and pay in store, leaving the card and gift card methods.
 */
private fun filterStoreMethods(payNowPaymentMethods: List<PaymentMethod>) =
    payNowPaymentMethods.filterNot { it is PayLaterPaymentMethod || it is PayInStorePaymentMethod }
