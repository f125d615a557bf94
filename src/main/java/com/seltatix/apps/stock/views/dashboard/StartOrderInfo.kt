package com.seltatix.apps.stock.views.dashboard

/**
 * Base type of start-order requests. StartOrderViewModel branches on TakeOutInfo, DeliveryInfo,
 * FavoriteOrderInfo and RecentOrderInfo.
 */
sealed class StartOrderInfo
