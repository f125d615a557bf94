package com.seltatix.apps.stock.views.dashboard

/** The dashboard's toolbar; its host implements [ToolbarListener]. */
object DashboardToolbar {
    interface ToolbarListener
}
