/*
 * A single shared DashboardOrderStatus instance that adds no members of its own.
 */
package com.seltatix.apps.stock.views.dashboard

object EmptyDashboardItem : DashboardOrderStatus()
