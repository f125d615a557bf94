package com.seltatix.apps.stock.views.dashboard

/** The dashboard's bottom navigation bar; its host implements [BottomNavListener]. */
object DashboardBottomBar {
    interface BottomNavListener
}
