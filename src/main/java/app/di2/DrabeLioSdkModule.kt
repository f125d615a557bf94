/*
 * Builds the ordering SDK component from a host, an Olo key and an OkHttpClient, then exposes its
 * PlaceOrderApi. createDrabeLioComponent must run first, because provideOrderingService only reads
 * from the component it returns.
 */
package app.di2

import app.olo.DrabeLioOloComponent
import app.olo.DrabeLioOloExtComponent
import app.olo.DrabeLioOloModule
import app.checkout.PlaceOrderApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

class DrabeLioSdkModule {
    fun createDrabeLioComponent(
        drabeLioHost: String,
        oloKey: String,
        client: OkHttpClient
    ): DrabeLioOloExtComponent {
        val drabeLioOloModule = DrabeLioOloModule(
            url = drabeLioHost.toHttpUrl(),
            oloKey = oloKey
        )
        return DrabeLioOloComponent.builder()
            .drabeLioOloModule(drabeLioOloModule)
            .okHttpClientBuilder(client.newBuilder())
            .build()
    }

    fun provideOrderingService(
        drabeLioOloExtComponent: DrabeLioOloExtComponent
    ): PlaceOrderApi {
        return drabeLioOloExtComponent.placeOrderApi()
    }

}
