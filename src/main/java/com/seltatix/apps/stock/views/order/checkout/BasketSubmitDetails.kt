/*
 * Collects checkout details for a basket in private mutable fields, starting from a BasketInfo
 * built from that basket. Callers fill in the phone number and tip through the setters, and
 * toString reports every field.
 */
package com.seltatix.apps.stock.views.order.checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket

class BasketSubmitDetails private constructor(
    private val initialBasketInfo: BasketInfo,
    private var phoneNumber: String? = null,
    private var giftCards: List<Any> = emptyList(),
    private var tipInfo: TipsInfo? = null,
    private var payInStore: Boolean? = null,
    private var creditCard: String? = null,
    private var finalBasketInfo: BasketInfo? = null
) {
    constructor(basket: Basket) : this(BasketInfo(basket))

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /**
     * Replaces any earlier tip info with a new TipsInfo holding both values.
     */
    fun setTipInfo(supportsTips: Boolean, tipPercentage: Double) {
        tipInfo = TipsInfo(supportsTips, tipPercentage)
    }

    override fun toString(): String =
        "BasketSubmitDetails(initialBasketInfo=" + initialBasketInfo + ", phoneNumber=" + phoneNumber +
            ", giftCards=" + giftCards + ", tipInfo=" + tipInfo + ", payInStore=" + payInStore +
            ", creditCard=" + creditCard + ", finalBasketInfo=" + finalBasketInfo + ")"
}
