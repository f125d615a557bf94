/*
 * Singleton payment option that carries no data, billed under the PayInStore scheme.
 */
package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
object PayInStoreOption : PaymentOption(BillingScheme.PayInStore)
