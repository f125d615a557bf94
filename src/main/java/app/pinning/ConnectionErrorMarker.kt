/*
 * Installed by RetryPluginConfig as the modifyRequest hook, so each retry records CONNECTION_ERROR
 * in PinningState without altering the request.
 */
package app.pinning

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder

object ConnectionErrorMarker : (HttpRequestRetry.ModifyRequestContext, HttpRequestBuilder) -> Unit {
    override fun invoke(context: HttpRequestRetry.ModifyRequestContext, request: HttpRequestBuilder) {
        PinningState.setState(CollectorStateType.CONNECTION_ERROR)
    }
}
