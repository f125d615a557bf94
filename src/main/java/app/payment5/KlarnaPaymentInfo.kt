/*
 * Builds a map from every JSON entry whose key starts with "klarna", sanitizing each key, and
 * returns null when no such key exists.
 */
package app.payment5

import org.json.JSONObject

data class KlarnaPaymentInfo(
    val data: Map<String, String>
) {
    companion object {
        /**
         * Example: "klarna[a].b" becomes "klarna_a_b".
         */
        fun sanitizeKey(s: String) = s.replace("].", "_").replace("[", "_")

        fun fromJson(jsonObject: JSONObject): KlarnaPaymentInfo? {
            val data = jsonObject
                .keys()
                .asSequence()
                .filter { it.startsWith("klarna") }
                .associate { sanitizeKey(it) to jsonObject.optString(it) }

            return KlarnaPaymentInfo(data).takeIf { it.data.isNotEmpty() }
        }
    }
}
