/*
 * Adds the stored access token as a bearer header to outgoing requests, but first waits while
 * TokenAuthenticator reports a refresh in progress so requests pick up the new token.
 */
package app.network

import com.seltatix.nomnomsdk.auth.TokenStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenStorage: TokenStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Polls every 500 ms and blocks the calling thread until the shared refreshing flag
        // clears.
        runBlocking {
            // If the token is being refreshed we want to pause any outgoing requests until it's finished
            while (TokenAuthenticator.refreshing.get()) {
                delay(500L)
            }
        }

        return chain.proceed(
            request.newBuilder().apply {
                // An empty stored token or any No-Authentication header skips the bearer header,
                // and the marker is stripped below either way.
                if (tokenStorage.get().token.isNotEmpty() &&
                    request.header("No-Authentication") == null
                ) {
                    header(
                        AUTHORIZATION_HEADER,
                        "Bearer ${tokenStorage.get().token}"
                    )
                }
                removeHeader("No-Authentication")
            }.build()
        )
    }

    companion object {
        val AUTHORIZATION_HEADER = "authorization"
    }
}
