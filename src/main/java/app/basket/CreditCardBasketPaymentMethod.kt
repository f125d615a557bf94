/*
 * Payment method wrapping a credit card; isNew chooses sending the full card or only its account
 * id.
 */
package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.CreditCard

data class CreditCardBasketPaymentMethod(
    val creditCard: CreditCard,
    val isNew: Boolean = false
) : PaymentMethod()
