/*
 * Makes the Ktor OkHttp engine use the given prebuilt OkHttpClient instead of building its own.
 */
package app.pinning

import okhttp3.OkHttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig

class EngineConfigurer(val pinning: OkHttpClient) : (OkHttpConfig) -> Unit {
    override fun invoke(engine: OkHttpConfig) {
        engine.preconfigured = pinning
    }
}
