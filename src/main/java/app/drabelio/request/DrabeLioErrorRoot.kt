/*
 * Gson wrapper for the "error" key of an error body; the value stays null when that key is absent.
 */
package app.drabelio.request

import com.google.gson.annotations.SerializedName

internal data class DrabeLioErrorRoot(
    @SerializedName("error")
    var error: OloError? = null
)
