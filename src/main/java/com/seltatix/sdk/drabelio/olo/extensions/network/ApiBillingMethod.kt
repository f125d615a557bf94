/*
 * Billing methods used in network payloads. Gson reads and writes each constant as its lowercase
 * SerializedName string, not the Kotlin name.
 */
package com.seltatix.sdk.drabelio.olo.extensions.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinkers from renaming or removing the constants, which Gson looks up by field.
 */
@Keep
internal enum class ApiBillingMethod {
    @SerializedName("creditcard")
    CreditCard,

    @SerializedName("creditcardonfile")
    CreditCardOnFile,

    @SerializedName("creditcardtoken")
    CreditCardToken,

    @SerializedName("billingaccount")
    BillingAccount,

    @SerializedName("cash")
    Cash,

    @SerializedName("storedvalue")
    StoredValue,

    @SerializedName("prepaid")
    Prepaid,
}
