package com.seltatix.apps.stock.views.home.order.dashboard

/**
 * Implemented by the host to hear when orders start and finish loading.
 */
interface DashboardOrdersCallbacks {
    fun onLoadStarted()
    fun onLoadFinished()
}
