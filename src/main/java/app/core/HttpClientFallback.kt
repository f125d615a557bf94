package app.core

import okhttp3.OkHttpClient

/**
 * Used when the bundled client certificate cannot be loaded: the builder goes on without a
 * client key, with the platform's default TLS setup.
 */
object HttpClientFallback {
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
