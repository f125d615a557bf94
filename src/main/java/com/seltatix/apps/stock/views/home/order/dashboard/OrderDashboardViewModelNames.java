/*
 * Holds the fully qualified class name string that the key provider returns as the order dashboard
 * viewmodel key.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

public final class OrderDashboardViewModelNames
{
    /** Returns the viewmodel class name. */
    public static String getViewModelClassName()
    {
        return "com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel";
    }
}
