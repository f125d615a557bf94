package com.seltatix.apps.stock.views.dashboard

/** A favourite or recent order was loaded into the basket; the dashboard opens the basket. */
object OpenBasketFromRecents : DashboardOrderStatus()
