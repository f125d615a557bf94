/*
 * Sealed root of the payment options; each subtype fixes its BillingScheme through its constructor
 * call.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
sealed class PaymentOption(open val billingScheme: BillingScheme)
