package com.seltatix.apps.stock.views.home.order.dashboard

import retrofit2.http.GET

/**
 * Paths are relative to the drabelioApiUrl base set in RewardApiFactory.
 */
interface RewardApi {
    @GET("content/type/RedRobinReward/list")
    suspend fun fetchRewards(): ModifierSearchKt
}
