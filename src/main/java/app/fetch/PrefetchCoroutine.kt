/*
 * Has nativeChallengeService ensure an upload for the request URL, if set.
 */
package app.fetch

import okhttp3.Request

suspend fun prefetchCoroutine(request: Request) {
  ChallengeRequester.nativeChallengeService?.ensureUploaded(request.url.toUrl())
}
