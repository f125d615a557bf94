package app.drabelio

import okhttp3.HttpUrl

/**
 * Where the extensions API lives; DrabeLioModule.createApi uses baseUrl as Retrofit's base URL.
 */
data class DrabeLioConfig(val baseUrl: HttpUrl)
