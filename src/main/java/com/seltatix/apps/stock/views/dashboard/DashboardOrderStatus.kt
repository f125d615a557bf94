/*
 * Root type for the dashboard's order states; NoOrderStatus is one case.
 */
package com.seltatix.apps.stock.views.dashboard

sealed class DashboardOrderStatus
