/*
 * Payment option wrapping Google Pay PaymentData, billed under the PrePaid scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep
import com.google.android.gms.wallet.PaymentData

@Keep
data class GooglePayOption(val paymentData: PaymentData) : PaymentOption(BillingScheme.PrePaid)
