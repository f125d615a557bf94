/*
 * Builds the OkHttp clients used for the backend, the PCI proxy and instrumentation. Apart from
 * the instrumentation client, each one starts from the shared baseClient through newBuilder, so
 * each adds its own interceptors without changing the base client. The authenticated client adds
 * every header interceptor, the token interceptor and the TokenAuthenticator created by
 * provideDrabeLioTokenAuthenticator, then reorders its interceptors before calling build.
 */
package app.di2

import android.content.Context
import app.core.DeviceIdProvider
import app.network.AuthInterceptor
import app.network.RefreshApi
import app.network.TokenAuthenticator
import app.order3.ApiKeys
import app.order3.HeaderInterceptor
import app.galberia.config.GalberiaDeviceId
import app.galberia.config.UserAgent
import com.evreren.mobile_sdk.main.PXInterceptor
import com.lanvotro.instrument.LanvoTro
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.nomnomsdk.auth.TokenStorage
import okhttp3.OkHttpClient

class NetworkClientModule {
    fun provideLanvoTroClient(context: Context): OkHttpClient {
        // Built from DrabeLioApplication.createHttpClientBuilder, not from baseClient, so none of the
        // headers set below apply to this client.
        return DrabeLioApplication.createHttpClientBuilder(context)
            .addNetworkInterceptor(LanvoTro.getOkHttp3Interceptor())
            .build()
    }

    /**
     * OkHttp calls the authenticator set below when a response comes back 401, which is outside
     * the normal interceptor chain.
     */
    fun provideAuthenticatedClient(
        context: Context,
        drabeLioClientId: String,
        baseClient: OkHttpClient,
        tokenStorage: TokenStorage,
        drabeLioTokenV5Authenticator: TokenAuthenticator,
        userAgentInfo: UserAgent,
    ): OkHttpClient {
        val builder: OkHttpClient.Builder = baseClient.newBuilder()
            .addInterceptor(PXInterceptor())
            .addInterceptor(HeaderInterceptor("clientid", drabeLioClientId))
            .addInterceptor(HeaderInterceptor("drabelio-platform", "android"))
            .addInterceptor(HeaderInterceptor("X-Device-ID", DeviceIdProvider.getGeneratedId(context)))
            .addInterceptor(HeaderInterceptor("User-Agent", userAgentInfo.userAgent))
            .addInterceptor(HeaderInterceptor("galberia-app-device-id", GalberiaDeviceId.deviceId(context)))
            .addInterceptor(AuthInterceptor(tokenStorage))
            .addInterceptor(DrabeLioApplication.createLoggingInterceptor())
            .authenticator(drabeLioTokenV5Authenticator)

        // This stable sort moves AuthInterceptor to the end of the list. Given the order PX,
        // clientid, platform, X-Device-ID, User-Agent, galberia-app-device-id, Auth, logging, it
        // becomes the same list with logging placed before Auth. As a result, the logging
        // interceptor sees each request before AuthInterceptor does. Any interceptors that
        // baseClient already had are also part of this sort.
        builder.orderInterceptors()

        return builder.build()
    }

    fun provideDrabeLioClient(
        context: Context,
        drabeLioClientId: String,
        baseClient: OkHttpClient,
        userAgentInfo: UserAgent,
    ): OkHttpClient {
        // Like provideAuthenticatedClient without AuthInterceptor, galberia-app-device-id and
        // drabeLioTokenV5Authenticator; the order stays as written.
        val builder: OkHttpClient.Builder = baseClient.newBuilder()
            .addInterceptor(PXInterceptor())
            .addInterceptor(HeaderInterceptor("clientid", drabeLioClientId))
            .addInterceptor(HeaderInterceptor("drabelio-platform", "android"))
            .addInterceptor(HeaderInterceptor("X-Device-ID", DeviceIdProvider.getGeneratedId(context)))
            .addInterceptor(HeaderInterceptor("User-Agent", userAgentInfo.userAgent))
            .addInterceptor(DrabeLioApplication.createLoggingInterceptor())

        return builder.build()
    }

    fun provideDrabeLioTokenAuthenticator(
        drabeLioRefreshApi: RefreshApi,
        tokenStorage: TokenStorage,
    ): TokenAuthenticator {
        return TokenAuthenticator(drabeLioRefreshApi, tokenStorage)
    }

    /**
     * The header name comes from a string resource and the value comes from ApiKeys; no device,
     * client id or auth headers are added to this client.
     */
    fun providePciProxyClient(
        context: Context,
        baseClient: OkHttpClient,
        apiConfiguration: ApiKeys,
    ): OkHttpClient {
        return baseClient
            .newBuilder()
            .addInterceptor(
                HeaderInterceptor(
                    context.getString(R.string.pci_proxy_auth_header_key),
                    apiConfiguration.proxyHeaderValue,
                ),
            )
            .build()
    }
}
