package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

/**
 * The component returned by generatedComponent() must implement this interface, or the cast in
 * HiltRedeemBankedRewardsFragment.inject fails.
 */
public interface RedeemBankedRewardsFragmentInjector {
  void injectRedeemBankedRewardsFragment(RedeemBankedRewardsFragment redeemBankedRewardsFragment);
}
