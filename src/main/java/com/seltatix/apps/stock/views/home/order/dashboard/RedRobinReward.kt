/*
 * Reward record that Gson fills from the JSON keys named in each SerializedName. Only
 * shortDescription may be null, and the timestamps and hash stay private.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import com.google.gson.annotations.SerializedName

data class RedRobinReward(
    @SerializedName("name") val name: String,
    @SerializedName("createdAt") private val createdAt: Long,
    @SerializedName("updatedAt") private val updatedAt: Long,
    @SerializedName("lifestyleImage") val lifestyleImage: String,
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("nn_hash") private val nnHash: String,
    @SerializedName("id") val id: String
)
