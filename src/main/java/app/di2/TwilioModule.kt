/*
 * Sets up Twilio access. createTwilioConfiguration combines two base URLs from string resources
 * with credentials from ApiKeys. createTwilioComponent turns the account SID and auth token into a
 * Basic Authorization header added to every request of a derived OkHttpClient.
 * provideTwilioService then reads the service from the built component, so the calls go
 * configuration, component, service.
 */
package app.di2

import android.content.Context
import android.util.Base64
import com.redrobin.appstore.R
import app.order3.ApiKeys
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import app.twilio.TwilioComponent
import app.twilio.TwilioComponentBuilder
import app.twilio.TwilioConfig
import app.twilio.api.TwilioService

class TwilioModule {
    class AuthorizationInterceptor(
        private val authorization: String
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any Authorization value the request already has instead of adding
            // a second one.
            val modifiedRequest = chain.request().newBuilder().header(
                "Authorization",
                authorization
            ).build()
            return chain.proceed(modifiedRequest)
        }
    }

    fun createTwilioComponent(
        client: OkHttpClient,
        config: TwilioConfig
    ): TwilioComponent {
        // HTTP Basic scheme: for accountSid "AC1" and authToken "t", the bytes of "AC1:t" encode
        // to "QUMxOnQ=", giving "Basic QUMxOnQ=". NO_WRAP keeps the value on one line, since a
        // newline would break the header.
        val authorization = (config.accountSid + ":" + config.authToken)
            .toByteArray()
            .let { Base64.encodeToString(it, Base64.NO_WRAP) }
            .let { "Basic $it" }

        // The interceptor goes only on this derived client, so the injected client and its other
        // users never send the header.
        val httpClient = client.newBuilder()
            .addInterceptor(AuthorizationInterceptor(authorization))
            .build()

        return TwilioComponentBuilder.builder()
            .okHttpClient(httpClient)
            .twilioConfig(config)
            .build()
    }

    fun createTwilioConfiguration(
        context: Context,
        apiConfiguration: ApiKeys
    ): TwilioConfig {
        return with(context) {
            TwilioConfig(
                twilioServiceBaseUrl = (context.getString(R.string.twillioVerifyBaseUrl) + "/")
                    .toHttpUrl(),
                twilioLookupServiceBaseUrl = (context.getString(R.string.twillioLookupBaseUrl) + "/")
                    .toHttpUrl(),
                accountSid = apiConfiguration.twilioAccountSid,
                authToken = apiConfiguration.twilioAuthToken,
                twilioServiceSid = apiConfiguration.twilioServiceSid
            )
        }
    }

    fun provideTwilioService(
        twillioComponent: TwilioComponent
    ): TwilioService {
        return twillioComponent.twilioService()
    }

}
