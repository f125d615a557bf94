/*
 * Turns a URL's query string into a name-to-value map through Android's Uri. A repeated name keeps
 * its first value, and a non-hierarchical URI gives an empty map.
 */
package app.payment.method

import android.net.Uri

object UrlQueryParser {

    fun parseQuery(url: String): Map<String, String> {
        val uri: Uri = Uri.parse(url).let { uri -> if (uri.isHierarchical) uri else null } ?: return emptyMap<String, String>()
        val map = uri.getQueryParameterNames()
                .associate { key -> Pair(key, uri.getQueryParameter(key) ?: "") }
        return map
    }
}
