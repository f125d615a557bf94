/*
 * Billing schemes used in network payloads, which Gson maps to and from each constant's
 * SerializedName string, so PrePaid travels as "prepaid".
 */
package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal enum class ApiBillingScheme {
    @SerializedName("giftcard")
    GiftCard,

    @SerializedName("payinstore")
    PayInStore,

    @SerializedName("creditcard")
    CreditCard,

    @SerializedName("external")
    External,

    @SerializedName("prepaid")
    PrePaid,
}
