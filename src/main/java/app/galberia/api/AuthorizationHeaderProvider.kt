/*
 * Builds the bearer Authorization header from the stored token, or returns null when no token is
 * stored, so no such header is sent.
 */
package app.galberia.api

import app.galberia.config.PunchUserStorage

internal class AuthorizationHeaderProvider(private val userStorage: PunchUserStorage) {

  fun authorizationHeader(): Header? {
    return userStorage.getToken()?.let { token ->
      Header(AUTHORISATION_HEADER_KEY, BEARER_AUTHORISATION_PREFIX + token)
    }
  }

  private companion object {
    private const val AUTHORISATION_HEADER_KEY = "Authorization"
    private const val BEARER_AUTHORISATION_PREFIX = "Bearer "
  }
}
