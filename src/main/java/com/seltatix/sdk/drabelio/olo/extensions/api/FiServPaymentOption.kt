/*
 * Token-based payment option with an access token and a vault flag, billed as PrePaid.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
data class FiServPaymentOption(val tokenId: String, val accessToken: String, val saveToVault: Boolean) : PaymentOption(BillingScheme.PrePaid)
