/*
 * Plain factory methods wire the HTTP stack by hand: the header providers feed HeadersInterceptor,
 * which goes into the OkHttp client, which backs the Retrofit GalberiaApi. Each call creates a new
 * instance, except provideGson, which returns the shared GsonProvider instance, so callers must
 * keep and reuse what they get.
 */
package app.galberia.api

import app.json.GsonProvider
import app.galberia.config.PunchUserStorage
import app.galberia.config.GalberiaConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

internal class NetworkModule {

  fun provideHttpClient(
    httpClientBuilder: OkHttpClient.Builder,
    headersInterceptor: HeadersInterceptor,
    authenticator: TokenRefreshAuthenticator,
    galberiaConfig: GalberiaConfig
  ): OkHttpClient {
    // This is added before the config's optional interceptor, so that one runs later in the chain
    // and sees the request with the added headers.
    httpClientBuilder.addInterceptor(headersInterceptor)
    if (galberiaConfig.needsAuthenticator) {
      // OkHttp calls the authenticator on a 401 response; without this flag the client simply
      // returns the 401.
      httpClientBuilder.authenticator(authenticator)
    }
    galberiaConfig.loggingInterceptor?.let {
      httpClientBuilder.addInterceptor(it)
    }
    return httpClientBuilder.build()
  }

  fun provideGson(): Gson {
    return GsonProvider.gson
  }

  fun provideGalberiaApi(
    httpClient: OkHttpClient,
    galberiaConfig: GalberiaConfig,
    galberiaGson: Gson
  ): GalberiaApi {
    // Retrofit requires a base URL that has a path to end with a slash, and the relative endpoint
    // paths resolve against it.
    val retrofit: Retrofit = Retrofit.Builder().client(httpClient)
      .baseUrl(galberiaConfig.baseUrl)
      .addConverterFactory(GsonConverterFactory.create(galberiaGson))
      .build()

    return retrofit.create(GalberiaApi::class.java)
  }

  fun provideHeadersInterceptor(
    signatureProvider: SignatureProvider,
    userAgentHeaderProvider: UserAgentHeaderProvider,
    deviceIdHeaderProvider: DeviceIdHeaderProvider,
    authorizationHeaderProvider: AuthorizationHeaderProvider
  ): HeadersInterceptor =
    HeadersInterceptor(
      signatureProvider = signatureProvider,
      userAgentHeaderProvider = userAgentHeaderProvider,
      deviceIdHeaderProvider = deviceIdHeaderProvider,
      authorizationHeaderProvider = authorizationHeaderProvider
    )

  fun provideSignatureProvider(galberiaConfig: GalberiaConfig) =
    SignatureProvider(galberiaConfig)

  fun provideUserAgentHeaderProvider(galberiaConfig: GalberiaConfig) =
    UserAgentHeaderProvider(galberiaConfig)

  fun provideDeviceIdHeaderProvider(galberiaConfig: GalberiaConfig) =
    DeviceIdHeaderProvider(galberiaConfig)

  fun provideAuthorizationHeaderProvider(userStorage: PunchUserStorage) =
    AuthorizationHeaderProvider(userStorage)

  fun provideAuthenticator(userStorage: PunchUserStorage) =
    TokenRefreshAuthenticator(userStorage)
}
