package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

/**
 * The component returned by generatedComponent() must implement this interface, or the cast in
 * HiltScanRedemptionResultFragment.inject fails.
 */
public interface ScanRedemptionResultFragmentInjector {
  void injectScanRedemptionResultFragment(ScanRedemptionResultFragment scanRedemptionResultFragment);
}
