package app.pinning

import io.ktor.client.HttpClientConfig
import okhttp3.OkHttpClient
import io.ktor.client.plugins.HttpRequestRetry

class HttpClientConfigurer(val pinning: OkHttpClient) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(httpClient: HttpClientConfig<*>) {
        // Both the retry rules and the pinning engine are attached to every built client.
        httpClient.install(HttpRequestRetry, RetryPluginConfig)

        httpClient.engine(EngineConfigurer(pinning))
    }
}
