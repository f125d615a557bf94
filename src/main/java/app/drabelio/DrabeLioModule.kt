/*
 * Builds the DrabeLio network stack. createApi makes a Retrofit-backed DrabeLioApi from the
 * config's base URL, the given OkHttpClient and a Gson converter. createRepository then wraps that
 * api in DrabeLioExtensionsRepositoryImpl.
 */
package app.drabelio

import app.drabelio.api.DrabeLioApi
import app.drabelio.repository.DrabeLioExtensionsRepositoryImpl
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

class DrabeLioModule{

    fun createApi(config : DrabeLioConfig, httpClient : OkHttpClient): DrabeLioApi {
         val retrofitBuilder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(config.baseUrl)
            .addConverterFactory(GsonConverterFactory.createDefault())
         return retrofitBuilder.build().create(DrabeLioApi::class.java)
    }

    fun createRepository(api : DrabeLioApi) : DrabeLioExtensionsRepository {
        return DrabeLioExtensionsRepositoryImpl(api)
    }
}
