/*
 * Wires up the PCI proxy pieces: a Retrofit PciProxyApi built on the given OkHttp client and the
 * base URL resource, a card info repository on top of that API, and a config holding the proxy
 * merchant id.
 */
package app.di2

import android.content.Context
import app.order3.ApiKeys
import com.redrobin.appstore.R
import okhttp3.OkHttpClient
import payment.card.PciProxyCardInfoRepository
import payment.card.PciProxyCardInfoRepositoryImpl
import pciproxy.PciProxyApi
import proxyconfig.PciProxyConfig
import proxyconfig.PciProxyConfigImpl
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

class PciProxyModule {
    /**
     * Retrofit requires the base URL string to end in "/" and throws from baseUrl if it does not.
     */
    fun providePciProxyApi(context: Context, okHttpClient: OkHttpClient): PciProxyApi = Retrofit
        .Builder()
        .client(okHttpClient)
        .baseUrl(
            context.getString(R.string.pci_proxy_api_url),
        )
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build()
        .create(PciProxyApi::class.java)

    fun providePciProxyRepository(pciProxyApi: PciProxyApi): PciProxyCardInfoRepository = PciProxyCardInfoRepositoryImpl(pciProxyApi)

    fun providePciProxyConfig(apiConfiguration: ApiKeys): PciProxyConfig = PciProxyConfigImpl(
        apiConfiguration.proxyMerchantId,
    )
}
