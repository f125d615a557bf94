package com.seltatix.apps.stock.views.home.order.dashboard;

import app.delivery2.PermissionChangeListener;

/**
 * A component to inject dependencies into {@link DashboardHomeFragment}.
 */
public final class DashboardHomeFragmentMembersInjector
{
    public static void injectPresenter(DashboardHomeFragment instance, PermissionChangeListener presenter)
    {
        // This assigns the field directly, so permissionsRepository must be visible from this
        // package.
        instance.permissionsRepository = presenter;
    }

    public static void injectNavigator(DashboardHomeFragment instance, RewardRepository navigator)
    {
        // The RewardRepository argument is stored in dashboardSettings.
        instance.dashboardSettings = navigator;
    }

}
