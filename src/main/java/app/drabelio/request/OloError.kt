package app.drabelio.request

import com.google.gson.annotations.SerializedName

/**
 * Reads the JSON key "code" into errCode, and also reads num and message. When built in Kotlin
 * without arguments, it holds 200, 200 and an empty message.
 */
data class OloError(
    @SerializedName("code")
    val errCode: Int = 200,
    @SerializedName("num")
    val num: Int = 200,
    @SerializedName("message")
    val message: String = ""
)
