/*
 * Payment option that pairs an account id with its billing scheme, kept whole under code
 * shrinking.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class SavedBillingAccount(val accountId: String,
                               override val billingScheme: BillingScheme) : PaymentOption(billingScheme)
