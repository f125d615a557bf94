package app.galberia.config

import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * A SDK configuration.
 *
 * @property baseUrl Base url of the API.
 * @property clientId clientId of the application.
 * @property clientSecret clientSecret of the application.
 * @property deviceId The deviceId of the application.
 * @property userAgentInfo User agent built from application and device information.
 * @property loggingInterceptor An interceptor for logging network calls.
 */
data class GalberiaConfig(
    val baseUrl: HttpUrl,
    val clientId: String?,
    val clientSecret: String?,
    val deviceId: String,
    val userAgentInfo: UserAgent,
    val loggingInterceptor: Interceptor?,
    val needsAuthenticator: Boolean,
)
