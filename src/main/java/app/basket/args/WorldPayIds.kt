/*
 * Holds a transaction id and an order id under those Gson field names. It has factories for a pair
 * of blank ids and for a pair of random numeric strings, each made from the absolute value of a
 * random Long.
 */
package app.basket.args

import com.google.gson.annotations.SerializedName
import kotlin.math.absoluteValue
import kotlin.random.Random

data class WorldPayIds(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("orderId")
    val orderId: String
) {
    override fun toString(): String {
        return "WorldPayIdsResponse(transactionId=$transactionId, orderId=$orderId)"
    }

    companion object {
        fun empty(): WorldPayIds =  WorldPayIds("", "")

        fun random(): WorldPayIds = WorldPayIds(Random.nextLong().absoluteValue.toString(), Random.nextLong().absoluteValue.toString())
    }
}
