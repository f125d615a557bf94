package com.seltatix.apps.stock.views.home.order.dashboard;

import app.delivery2.PermissionChangeListener;

/**
 * A component to inject dependencies into {@link DashboardHomeFragment}.
 */
public final class DashboardHomeFragmentMembersInjector
{
    public static void injectPermissionsRepository(DashboardHomeFragment instance, PermissionChangeListener permissionsRepository)
    {
        // This assigns the field directly, so permissionsRepository must be visible from this
        // package.
        instance.permissionsRepository = permissionsRepository;
    }

    public static void injectRewardRepository(DashboardHomeFragment instance, RewardRepository rewardRepository)
    {
        // The RewardRepository argument is stored in rewardRepository.
        instance.rewardRepository = rewardRepository;
    }

}
