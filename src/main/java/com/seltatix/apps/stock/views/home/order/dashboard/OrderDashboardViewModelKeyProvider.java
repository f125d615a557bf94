package com.seltatix.apps.stock.views.home.order.dashboard;

import checks.NullChecks;
import source.NamedSource;

public final class OrderDashboardViewModelKeyProvider implements NamedSource
{
    /** Returns the viewmodel key, which is its class name. */
    public static String provideViewModelKey()
    {
        // The key is exactly the string from OrderDashboardViewModelNames, so changing that string
        // changes the key.
        return NullChecks.requireNonNull(OrderDashboardViewModelNames.getViewModelClassName());
    }
}
