package app.twilio

import app.twilio.api.TwilioService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

/**
 * Builds a TwilioComponent from an OkHttp client (carrying the credentials) and the config.
 */
class TwilioComponentBuilder private constructor() {
    private var okHttpClient: OkHttpClient? = null
    private var twilioConfig: TwilioConfig? = null

    fun okHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

    fun twilioConfig(config: TwilioConfig) = apply { twilioConfig = config }

    fun build(): TwilioComponent {
        val service = Retrofit.Builder()
            .client(checkNotNull(okHttpClient) { "okHttpClient must be set" })
            .baseUrl(checkNotNull(twilioConfig) { "twilioConfig must be set" }.twilioServiceBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(TwilioService::class.java)
        return object : TwilioComponent {
            override fun twilioService(): TwilioService = service
        }
    }

    companion object {
        @JvmStatic
        fun builder() = TwilioComponentBuilder()
    }
}
