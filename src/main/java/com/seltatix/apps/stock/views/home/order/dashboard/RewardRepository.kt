package com.seltatix.apps.stock.views.home.order.dashboard

import kotlin.coroutines.cancellation.CancellationException

class RewardRepository(private val api: RewardApi) {

    suspend fun fetchRewards(): Result<ModifierSearchKt> {
        // Any exception thrown by the call, except a cancellation, becomes a failure result instead
        // of propagating.
        return try {
            val rewards = api.fetchRewards()
            Result.success(rewards)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
