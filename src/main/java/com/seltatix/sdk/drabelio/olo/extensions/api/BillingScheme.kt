package com.seltatix.sdk.drabelio.olo.extensions.api

import androidx.annotation.Keep

@Keep
enum class BillingScheme
{
    GiftCard,

    PayInStore,

    /**
     * The user is paying with a traditional credit card
     */
    CreditCard,

    External,

    PrePaid
}
