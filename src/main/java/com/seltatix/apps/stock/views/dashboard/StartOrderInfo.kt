package com.seltatix.apps.stock.views.dashboard

import app.handoff.DeliveryHandOff
import app.handoff.TakeOutHandOff
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

/**
 * Base type of start-order requests. StartOrderViewModel branches on TakeOutInfo, DeliveryInfo,
 * FavoriteOrderInfo and RecentOrderInfo.
 */
sealed class StartOrderInfo

/**
 * Start a pickup order with handOffData.
 */
data class TakeOutInfo(val handOffData: TakeOutHandOff) : StartOrderInfo()

/**
 * Start a delivery order with handOffData.
 */
data class DeliveryInfo(val handOffData: DeliveryHandOff) : StartOrderInfo()

/**
 * Order favoriteOrder again.
 */
data class FavoriteOrderInfo(val favoriteOrder: FavoriteOrder) : StartOrderInfo()

/**
 * Order recentOrder again.
 */
data class RecentOrderInfo(val recentOrder: RecentOrder) : StartOrderInfo()
