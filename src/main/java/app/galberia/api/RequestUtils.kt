/*
 * These signing helpers give the URL's encoded path plus query, and the request body read out as
 * UTF-8 text.
 */
package app.galberia.api

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer

internal val HttpUrl.urlPathAndQuery: String
  get() {
    val encodedPath = this.encodedPath
    val encodedQuery = this.encodedQuery
    // A null query adds nothing, while /users/balance?client=7 keeps its "?client=7".
    val query = encodedQuery?.let { "?$encodedQuery" }
    return "$encodedPath${query.orEmpty()}"
  }

@Throws(IOException::class)
internal fun RequestBody.bodyString(): String? {
  val buffer = Buffer().also { writeTo(it) }
  return buffer.readUtf8()
}
