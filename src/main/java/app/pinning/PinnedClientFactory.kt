/*
 * Builds a Ktor client on the OkHttp engine whose OkHttpClient pins one SHA-256 key hash for hosts
 * matching the wildcard pattern; OkHttp rejects chains lacking it, and RetryUnlessPeerUnverified
 * stops retrying that error.
 */
package app.pinning

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class PinnedClientFactory {
    fun createClient(): io.ktor.client.HttpClient {
        val pinningModuleBuilder = OkHttpClient.Builder()

        val certificatePinner = CertificatePinner.Builder()
            .add("*.collector.example", "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8=")
            .build()

        pinningModuleBuilder.certificatePinner(certificatePinner)

        return io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp, HttpClientConfigurer(pinningModuleBuilder.build()))
    }
}
