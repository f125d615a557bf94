/*
 * Adds the signature, user-agent and device-id headers to every outgoing request, plus the
 * authorization header unless the request opts out, before passing it down the chain.
 */
package app.galberia.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(
  private val signatureProvider: SignatureProvider,
  private val userAgentHeaderProvider: UserAgentHeaderProvider,
  private val deviceIdHeaderProvider: DeviceIdHeaderProvider,
  private val authorizationHeaderProvider: AuthorizationHeaderProvider
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    // The digest is taken from the request as received, so it covers only the URL and body; none
    // of the added headers are signed.
    val defaultHeaders = mutableListOf(
      signatureProvider.createDigestHeader(request),
      userAgentHeaderProvider.userAgentHeader(),
      deviceIdHeaderProvider.deviceIdHeader()
    )

    if (request.header(NO_AUTHENTICATION_HEADER_KEY) == null) {
      authorizationHeaderProvider.authorizationHeader()?.let(defaultHeaders::add)
    }

    // The marker header only tells this interceptor to skip authorization; it is never sent.
    val newRequest = request.newBuilder().apply {
      removeHeader(NO_AUTHENTICATION_HEADER_KEY)
      defaultHeaders.forEach {
        // header() replaces any value already present under the same name rather than appending a
        // second one.
        header(it.name, it.value)
      }
    }.build()

    return chain.proceed(newRequest)
  }

  private companion object {
    private const val NO_AUTHENTICATION_HEADER_KEY = "No-Authentication"
  }
}
