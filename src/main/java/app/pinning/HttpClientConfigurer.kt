/*
 * Client setup invoked once per HttpClient: installs HttpRequestRetry configured by
 * RetryPluginConfig, then gives the engine the pinned OkHttpClient through EngineConfigurer.
 */
package app.pinning

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient
import io.ktor.client.plugins.HttpRequestRetry

class HttpClientConfigurer(val pinning: OkHttpClient) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(httpClient: HttpClientConfig<OkHttpConfig>) {
        httpClient.install(HttpRequestRetry, RetryPluginConfig)

        httpClient.engine(EngineConfigurer(pinning))
    }
}
