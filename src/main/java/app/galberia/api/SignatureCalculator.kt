/*
 * Computes an HMAC-SHA256 over the path, query and body, keyed with the client secret, and returns
 * it as lowercase hex.
 */
package app.galberia.api

import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object SignatureCalculator {

  fun sign(
    secretKey: String,
    uriPath: String,
    requestBody: String?
  ): String {
    val payload = uriPath + (requestBody ?: "")

    val secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset = Charsets.UTF_8), ALGORITHM)
    val mac = Mac.getInstance(ALGORITHM).apply {
      init(secretKeySpec)
    }

    // The 32-byte MAC becomes 64 hex characters, two per byte; a null body means only the path and
    // query are signed.
    val signedBytes = mac.doFinal(payload.toByteArray())

    return signedBytes.toHex()
  }

  private fun ByteArray.toHex(): String {
    val formatter = Formatter().apply {
      this@toHex.forEach { character ->
        format("%02x", character)
      }
    }
    return formatter.toString()
  }

  private const val ALGORITHM = "HmacSHA256"
}
