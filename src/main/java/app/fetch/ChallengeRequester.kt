/*
 * Sends a request through an OkHttp chain with extra headers and, when the response fails, has the
 * two settable services parse and verify a challenge, turning the outcome into a JSON error body.
 * resolveChallengeResponse calls fetchChallengeJson, which calls fetchConfig, then verifyResult,
 * then createErrorJson. Both services are shared mutable fields, and each suspending call is
 * wrapped in runBlocking, which blocks the calling thread.
 */
package app.fetch

import fc.ParsedResponse
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

internal object ChallengeRequester {
  var httpChallengeService: NetworkClient? = null
  var nativeChallengeService: Uploader? = null

  /**
   * Adds the collected headers to the request and proceeds. A failed response gets its body
   * replaced by the challenge result JSON, or by its own body text when there is none.
   */
  fun resolveChallengeResponse(
    request: Request,
    chain: Interceptor.Chain,
  ): Pair<Response, String?> {
    val builder = request.newBuilder()
    var result: HashMap<String, String>? = null
    // getHeadersMap suspends, so runBlocking waits for it before the builder is used; a null map
    // adds no headers.
    runBlocking {
      result = request.getHeadersMap()
    }
    result?.forEach { (k, v) ->
      builder.addHeader(k, v)
    }

    val response = chain.proceed(request = builder.build())
    var challengeResult: String? = null
    val url = request.url

    if (!response.isSuccessful) {
      var challengeJson: JSONObject? = null
      var bodyString: String? = null
      try {
        // An OkHttp body can be read only once, so the text is kept here to serve as the fallback
        // body below.
        bodyString = response.body?.string()
        challengeJson = bodyString?.let { fetchChallengeJson(it, url) }
      } catch (e: Exception) {
        challengeJson = null
      }
      val responseBody: ResponseBody =
        challengeJson?.let { it.toString().toResponseBody() }
          ?: bodyString?.toResponseBody()
          ?: "".toResponseBody()
      challengeResult = challengeJson?.toString()
      return Pair(response.newBuilder().body(responseBody).build(), challengeResult)
    }
    return Pair(response, challengeResult)
  }

  fun createErrorJson(challengeSolved: Boolean?): JSONObject {
    // A null verdict, for example when nativeChallengeService is unset, gives the bare blocked
    // message; true or false adds the solved or cancelled note.
    val pxError = when (challengeSolved) {
      null -> "the request was blocked by evreren service"
      true -> "the request was blocked by evreren service; user has solved the challenge successfully"
      false -> "the request was blocked by evreren service; challenge was cancelled by the user"
    }
    val jsonObject = JSONObject()
    jsonObject.putOpt("px_error", pxError)
    return jsonObject
  }

  fun fetchChallengeJson(responseBody: String, url: HttpUrl): JSONObject? {
    var fetchedResult: ParsedResponse? = null
    runBlocking {
      fetchedResult = httpChallengeService?.fetchConfig(url.toUrl(), responseBody)
    }
    val parsed = fetchedResult
    if (parsed != null) {
      var verificationResult: Boolean? = null
      runBlocking {
        verificationResult = nativeChallengeService?.verifyResult(url.toUrl(), parsed)
      }
      return createErrorJson(verificationResult)
    }
    return null
  }
}
