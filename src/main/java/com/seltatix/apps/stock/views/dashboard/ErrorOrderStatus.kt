package com.seltatix.apps.stock.views.dashboard

/** Starting an order failed with [throwable]; the dashboard shows it in a message dialog. */
data class ErrorOrderStatus(val throwable: Throwable) : DashboardOrderStatus()
