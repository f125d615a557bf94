/*
 * Payment option carrying the raw card number, expiry, CVV and ZIP as strings, plus a save-on-file
 * flag, billed under the CreditCard scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class PciProxyCreditCardOption(
    val cardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
    val zip: String,
    val saveOnFile: Boolean
) : PaymentOption(BillingScheme.CreditCard)
