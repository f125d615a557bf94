package com.seltatix.apps.stock.views.home.order.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Body of GET content/type/RedRobinReward/list (RewardApi): the reward content entries.
 */
data class ModifierSearchKt(
    @SerializedName("rewards") val rewards: List<RedRobinReward> = emptyList()
)
