/*
 * Gson writes the user type of a submit request as "guest" or "user".
 */
package com.seltatix.sdk.drabelio.olo.extensions.network.requests.submit

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal enum class UserType {
    @SerializedName("guest")
    Guest,

    @SerializedName("user")
    User
}
