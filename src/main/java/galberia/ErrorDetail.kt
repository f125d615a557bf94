package galberia

import com.google.gson.annotations.SerializedName

/**
 * One error of a loyalty server error response.
 */
data class ErrorDetail(
    @SerializedName("message") val message: String? = null
)
