/*
 * Component contract that injects dependencies into a DashboardHomeFragment instance.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

public interface DashboardHomeFragmentInjector {
    void inject(DashboardHomeFragment fragment);
}
