/*
 * Produces the x-pch-digest header for a request by signing its path, query and body with the
 * configured client secret.
 */
package app.galberia.api

import app.galberia.config.GalberiaConfig
import java.io.IOException
import okhttp3.Request

internal class SignatureProvider(private val galberiaConfig: GalberiaConfig) {

  @Throws(IOException::class)
  fun createDigestHeader(request: Request): Header {
    val uriPath = request.url.urlPathAndQuery
    val body = request.body?.bodyString()
    // With no client secret the header is still added, carrying an empty value.
    val digest = galberiaConfig.clientSecret
      ?.let { SignatureCalculator.sign(it, uriPath, body) }
      .orEmpty()

    return Header(DIGEST_HEADER_KEY, digest)
  }

  private companion object {
    private const val DIGEST_HEADER_KEY = "x-pch-digest"
  }
}
