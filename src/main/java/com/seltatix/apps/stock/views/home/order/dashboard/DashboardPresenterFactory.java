package com.seltatix.apps.stock.views.home.order.dashboard;

import android.content.Context;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class DashboardPresenterFactory
{
    /**
     * The factory's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RewardApi create(RewardApiFactory factory, Context context, OkHttpClient httpModule)
    {
        return Preconditions.checkNotNullFromProvides(factory.createRewardApi(context, httpModule));
    }
}
