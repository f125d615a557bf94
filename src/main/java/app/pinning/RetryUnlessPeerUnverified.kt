/*
 * Exception predicate passed to HttpRequestRetry by RetryPluginConfig.
 */
package app.pinning

import io.ktor.client.plugins.HttpRequestRetry
import javax.net.ssl.SSLPeerUnverifiedException
import io.ktor.client.request.HttpRequestBuilder

// Retries every failure except a certificate pin mismatch.
object RetryUnlessPeerUnverified : (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {
    override fun invoke(retry: HttpRequestRetry.ShouldRetryContext, request: HttpRequestBuilder, cause: Throwable): Boolean {
        // False lets an SSLPeerUnverifiedException, which OkHttp throws when a pin fails, reach
        // the caller after one attempt.
        return cause !is SSLPeerUnverifiedException
    }
}
