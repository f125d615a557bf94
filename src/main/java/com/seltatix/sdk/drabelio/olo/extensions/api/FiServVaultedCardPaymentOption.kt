/*
 * Payment option that references a vaulted card by its token ID, billed as PrePaid.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class FiServVaultedCardPaymentOption(val tokenId: String) : PaymentOption(BillingScheme.PrePaid)
