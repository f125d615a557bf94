package com.seltatix.apps.stock.views.home.order.dashboard

class RewardRepository(private val api: RewardApi) {

    suspend fun fetchRewards(): Result<ModifierSearchKt> {
        // Any exception thrown by the call becomes a failure result instead of propagating.
        return try {
            val rewards = api.fetchRewards()
            Result.success(rewards)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
