/*
 * Retry setup: Integer.MAX_VALUE retries, so practically unlimited; every exception but
 * SSLPeerUnverifiedException retries, each marking CONNECTION_ERROR, after a 1000 ms wait.
 */
package app.pinning

import io.ktor.client.plugins.HttpRequestRetry

object RetryPluginConfig : (HttpRequestRetry.Configuration) -> Unit {
    override fun invoke(retry: HttpRequestRetry.Configuration) {
        retry.maxRetries = Integer.MAX_VALUE
        retry.retryOnExceptionIf(block = RetryUnlessPeerUnverified)
        retry.modifyRequest(ConnectionErrorMarker)
        retry.delayMillis(block = FixedRetryDelay)
    }
}
