/*
 * Builds the Galberia SDK along with the inputs it needs: a config taken from a string resource
 * and the device id, a fixed user agent, and an error handler that uses the shared Gson.
 * provideGalberiaClient also needs the config, the error handler and a PunchUserStorage, so those
 * must be created before the client.
 */
package app.di2

import android.content.Context
import app.json.GsonProvider
import app.order3.ApiKeys
import app.galberia.config.AppInfo
import app.galberia.config.PunchUserStorage
import app.galberia.config.GalberiaConfig
import app.galberia.config.GalberiaDeviceId
import app.galberia.config.GalberiaSdk
import app.galberia.config.GalberiaSdkBuilder
import app.galberia.config.UserAgent
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import app.galberia.error.GalberiaErrorHandler
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class GalberiaModule {
    fun provideGalberiaClient(
        httpClient: OkHttpClient,
        galberiaConfig: GalberiaConfig,
        galberiaUserStorage: PunchUserStorage,
        galberiaErrorHandler: GalberiaErrorHandler,
    ): GalberiaSdk {
        // newBuilder copies the interceptor lists and shares the connection pool, so changes made
        // through this builder never alter httpClient itself.
        val authClientBuilder = httpClient.newBuilder()
        return GalberiaSdkBuilder.builder()
            .setHttpClientBuilder(authClientBuilder)
            .setConfig(galberiaConfig)
            .setUserStorage(galberiaUserStorage)
            .setErrorHandler(galberiaErrorHandler)
            .build()
    }

    fun provideGalberiaConfig(
        context: Context,
        userAgentInfo: UserAgent,
        apiConfiguration: ApiKeys,
    ): GalberiaConfig {
        // The base URL string gets "/" appended; device id and logging interceptor are fixed when the
        // config is built.
        return GalberiaConfig(
            (context.getString(R.string.GalberiaBaseUrl) + "/").toHttpUrl(),
            null,
            null,
            GalberiaDeviceId.deviceId(context),
            userAgentInfo,
            DrabeLioApplication.createLoggingInterceptor(),
            false,
        )
    }

    fun provideGalberiaErrorHandler(context: Context): GalberiaErrorHandler = GalberiaErrorHandler(GsonProvider.gson)

    /**
     * The app id, version and build number are literal strings rather than values read from the
     * installed package, so they stay exactly as written here.
     */
    fun provideGalberiaUserAgentInfo(context: Context): UserAgent = UserAgent.create(
        context,
        AppInfo(
            "com.example.orderapp",
            "3.4.4",
            "2690",
        ),
    )
}
