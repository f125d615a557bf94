package app.fetch

import en.b0_2
import java.net.URL
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class UrlMapLoader(private val source: b0_2) {
    /**
     * The holder's element is set to null when httpChallengeService is null.
     */
    suspend fun load(resultHolder: Ref.ObjectRef<HashMap<String, String>?>) {
        val url: URL = source.k().t()
        resultHolder.element = ChallengeRequester.httpChallengeService?.fetchHeaders(url)
    }
}
