package com.seltatix.apps.stock.views.home.order.dashboard;

import android.content.Context;

import checks.NullChecks;
import network.HttpModule;
import source.NamedSource;

public final class DashboardPresenterFactory implements NamedSource
{
    /**
     * The factory's result passes through NullChecks.requireNonNull before it is returned.
     */
    public static RewardApi create(RewardApiFactory factory, Context context, HttpModule httpModule)
    {
        return NullChecks.requireNonNull(factory.createRewardApi(context, httpModule));
    }
}
