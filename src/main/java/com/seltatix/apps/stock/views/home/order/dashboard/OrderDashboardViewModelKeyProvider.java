/*
 * Supplies the order dashboard viewmodel's fully qualified class name as its key, through both a
 * static method and Provider.get, after a non-null check.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderDashboardViewModelKeyProvider implements Provider<String>
{
    /** Returns the viewmodel key, which is its class name. */
    public static String provideViewModelKey()
    {
        return Preconditions.checkNotNullFromProvides(OrderDashboardViewModelNames.getViewModelClassName());
    }

    @Override
    public String get()
    {
        return provideViewModelKey();
    }
}
