package com.seltatix.apps.stock.views.home.order.dashboard

import android.content.Context
import com.redrobin.appstore.R
import app.net.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RewardApiFactory {

    fun createRewardApi(context: Context, okHttpClient: OkHttpClient): RewardApi {
        // Retrofit rejects a base URL without a trailing "/", so the drabelioApiUrl resource must
        // keep one.
        val baseUrl = context.getString(R.string.drabelioApiUrl)
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(RewardApi::class.java)
    }
}
