/*
 * Answers authentication challenges by refreshing the access token with the stored refresh token
 * and retrying with the new bearer header. The shared refreshing flag is set during a refresh so
 * AuthInterceptor holds new requests back. The synchronized authenticate lets only one thread
 * refresh at a time.
 */
package app.network

import com.seltatix.nomnomsdk.auth.TokenStorage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val refreshApi: RefreshApi,
    private val tokenStorage: TokenStorage
) :
    Authenticator {
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val accessToken = tokenStorage.get().token
        val authToken: String? = response.request.header(AuthInterceptor.AUTHORIZATION_HEADER)
        // A request that carried a token other than the stored one means another thread already
        // refreshed, so it retries with the current token. A missing header or a matching token
        // falls through to a refresh.
        if (authToken != null && !authToken.contains(accessToken, ignoreCase = true)) {
            return response.request.withAuthHeader()
        }
        // Returning null makes OkHttp stop retrying and hand back the 401 response.
        return if (runBlocking(Dispatchers.IO) { refreshToken() }) {
            response.request.withAuthHeader()
        } else null
    }

    private suspend fun refreshToken(): Boolean {
        if (tokenStorage.get().refreshToken.isNotEmpty()) {
            try {
                refreshing.set(true)
                val response =
                    refreshApi.refreshToken("Bearer ${tokenStorage.get().refreshToken}")
                if (response.isSuccessful) {
                    val authToken = response.body()
                    if (authToken != null) {
                        tokenStorage.save(authToken)
                        refreshing.set(false)
                        return true
                    }
                }
            } catch (ex: Throwable) {
                Logger.error("Refresh token error: ${ex.message}")
            }
        }

        // Reached with no refresh token, an error status, an empty body or an exception. Stored
        // tokens are cleared so the session ends.
        tokenStorage.clear()
        refreshing.set(false)
        return false
    }

    private fun Request.withAuthHeader(): Request {
        return newBuilder().run {
            removeHeader(AuthInterceptor.AUTHORIZATION_HEADER)
            header(
                AuthInterceptor.AUTHORIZATION_HEADER,
                "Bearer ${tokenStorage.get().token}"
            )
            build()
        }
    }

    companion object {
        val refreshing = AtomicBoolean(false)
    }
}
