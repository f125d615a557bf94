/*
 * Delay hook returning 1000 ms before every retry, ignoring the attempt number.
 */
package app.pinning

import io.ktor.client.plugins.HttpRequestRetry

object FixedRetryDelay : (HttpRequestRetry.DelayContext, Int) -> Long {
    override fun invoke(context: HttpRequestRetry.DelayContext, attempt: Int): Long {
        return 1000
    }
}
