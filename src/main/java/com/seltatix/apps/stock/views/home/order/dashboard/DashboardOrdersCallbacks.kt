package com.seltatix.apps.stock.views.home.order.dashboard

/**
 * Implemented by the host to hear when orders start loading or an order begins.
 */
interface DashboardOrdersCallbacks {
    fun onLoadStarted()
    fun onStartOrder()
}
