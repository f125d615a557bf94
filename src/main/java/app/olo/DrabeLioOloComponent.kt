package app.olo

import app.checkout.PlaceOrderApi
import app.drabelio.DrabeLioApi
import app.net.gson.GsonConverterFactory
import app.olo.mapping.BasketPaymentProcessor
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Where the ordering extension calls go, and the ordering API key they are made with. */
class DrabeLioOloModule(
    val url: HttpUrl,
    val oloKey: String
)

/** The ordering extension's services. */
interface DrabeLioOloExtComponent {
    fun placeOrderApi(): PlaceOrderApi
}

/** Builds the ordering extension's services over the module's url and the given client. */
class DrabeLioOloComponent private constructor(
    private val module: DrabeLioOloModule,
    private val clientBuilder: OkHttpClient.Builder
) : DrabeLioOloExtComponent {

    override fun placeOrderApi(): PlaceOrderApi {
        val retrofit = Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(module.url)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        return BasketPaymentProcessor(retrofit.create(DrabeLioApi::class.java))
    }

    class Builder {
        private var module: DrabeLioOloModule? = null
        private var clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

        fun drabeLioOloModule(module: DrabeLioOloModule) = apply { this.module = module }

        fun okHttpClientBuilder(builder: OkHttpClient.Builder) = apply { this.clientBuilder = builder }

        fun build(): DrabeLioOloExtComponent = DrabeLioOloComponent(module!!, clientBuilder)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
