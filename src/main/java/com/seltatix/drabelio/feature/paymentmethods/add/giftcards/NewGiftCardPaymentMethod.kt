/*
 * Holds a gift card's number, PIN, balance and save flag as a WalletPayment, with value equality
 * over all four fields and a toString that masks the number and hides the PIN.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import app.drabelio.payment.WalletPayment

class NewGiftCardPaymentMethod(
    private val cardNumber: String,
    private val cardPin: String,
    override val balance: Double,
    private val saveOnfile: Boolean,
) : WalletPayment {


    /**
     * For "1234567812345678" this yields "5678"; a number shorter than four characters is returned
     * whole.
     */
    override val cardType get() = cardNumber.takeLast(4)


    public fun getCardNumber(): String = cardNumber


    public fun getCardPin(): String = cardPin

    public fun isSaveOnFile(): Boolean = saveOnfile

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewGiftCardPaymentMethod) return false

        if (cardNumber != other.cardNumber) return false
        if (cardPin != other.cardPin) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (balance.compareTo(other.balance) != 0) return false
        return saveOnfile == other.saveOnfile
    }

    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + cardPin.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + if (saveOnfile) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NewGiftCardPaymentMethod(cardNumber=****${cardNumber.takeLast(4)}, cardPin=****, balance=$balance, saveOnfile=$saveOnfile)"
    }


}
