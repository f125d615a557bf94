/*
 * Fetches a header map for the request's URL from the shared challenge service and stores it in
 * the caller's holder; the holder gets null when no service is set.
 */
package app.fetch

import okhttp3.Request
import java.net.URL
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class UrlMapLoader(private val source: Request) {
    suspend fun load(resultHolder: Ref.ObjectRef<HashMap<String, String>?>) {
        val url: URL = source.url.toUrl()
        resultHolder.element = ChallengeRequester.httpChallengeService?.fetchHeaders(url)
    }
}
