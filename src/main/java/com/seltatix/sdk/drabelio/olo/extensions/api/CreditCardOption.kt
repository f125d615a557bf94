/*
 * Payment option holding a stored CreditCard, billed under the CreditCard scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard

@Keep
data class CreditCardOption(val creditCard: CreditCard) : PaymentOption(BillingScheme.CreditCard)
