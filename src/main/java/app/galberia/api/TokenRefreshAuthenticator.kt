package app.galberia.api

import app.galberia.config.PunchUserStorage
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenRefreshAuthenticator(private val userStorage: PunchUserStorage) :
  Authenticator {

  // A rejected request that carried a token clears the stored user data; no retry is made.
  override fun authenticate(route: Route?, response: Response): Request? {
    // A 401 on a request sent without a token leaves stored user data alone.
    if (response.request.header(AUTHORISATION_HEADER_KEY) != null) {
      clearUserData()
    }
    // Null tells OkHttp not to retry, so the 401 reaches the caller.
    return null
  }

  private fun clearUserData() {
    userStorage.clear()
  }

  private companion object {
    private const val AUTHORISATION_HEADER_KEY = "Authorization"
  }
}
