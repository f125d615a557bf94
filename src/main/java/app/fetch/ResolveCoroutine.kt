/*
 * Puts the header-adding response from resolveChallengeResponse into response when deleteRemote
 * returns true, and mResponse when it returns false or httpChallengeService is unset.
 */
package app.fetch

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.jvm.internal.Ref

suspend fun resolveCoroutine(
  response: Ref.ObjectRef<Response>,
  request: Request,
  body: String?,
  chain: Interceptor.Chain,
  mResponse: Response
) {
  response.element =
    ChallengeRequester.httpChallengeService?.deleteRemote(request.url.toUrl(), body.toString())
      ?.let {
        if (it) ChallengeRequester.resolveChallengeResponse(request, chain).first else mResponse
      } ?: mResponse
}
