package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

/**
 * Empty final class with no members; nothing in it runs.
 */
public final class RedeemBankedRewardsNavigation {
}
