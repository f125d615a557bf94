/*
 * Sets active from httpChallengeService's report on the request URL, or to false when that service
 * is unset.
 */
package app.fetch

import app.cookie.RequestSource
import okhttp3.Interceptor
import kotlin.jvm.internal.Ref

suspend fun nativeCheckCoroutine(active: Ref.BooleanRef, chain: Interceptor.Chain) {
  active.element = ChallengeRequester.httpChallengeService?.sendReport(
    chain.request().url.toUrl(),
    RequestSource.NATIVE
  ) ?: false
}
