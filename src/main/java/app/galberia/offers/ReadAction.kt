package app.galberia.offers

import com.google.gson.annotations.SerializedName

/**
 * How the user saw the offers being marked read.
 */
enum class ReadAction {
    @SerializedName("read_through_app")
    READ_THROUGH_APP
}
