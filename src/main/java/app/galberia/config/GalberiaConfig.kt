package app.galberia.config

import en.v_2
import en.w_2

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
    val baseUrl: v_2,
    val clientId: String?,
    val clientSecret: String?,
    val deviceId: String,
    val userAgentInfo: UserAgent,
    val loggingInterceptor: w_2?,
    val needsAuthenticator: Boolean,
)
