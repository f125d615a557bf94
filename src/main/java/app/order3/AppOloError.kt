/*
 * Wraps a Gson-read JSON body whose "error" key holds an OloError, or null when the key is absent.
 */
package app.order3

import com.google.gson.annotations.SerializedName
import app.drabelio.request.OloError

data class AppOloError(
    @SerializedName("error") val error: OloError?
)
