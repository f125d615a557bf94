/*
 * Turns a list of numbers into a Gson JsonArray of doubles.
 */
package annotation

import com.google.gson.JsonArray

object NumberJsonConverter {
    fun toJsonArray(value: List<Any>?): JsonArray {
        val result = JsonArray()
        value?.forEach {
            // Each element goes through its string form, so 3 becomes 3.0, and text that is not a
            // number throws NumberFormatException; a null list gives an empty array.
            result.add(it.toString().toDouble())
        }
        return result
    }
}
