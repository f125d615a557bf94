/*
 * Stateless singleton case of DashboardOrderStatus that carries no data.
 */
package com.seltatix.apps.stock.views.dashboard

object NoOrderStatus : DashboardOrderStatus()
