/*
 * HiltBaseFragment.inject casts its generated component to this interface in order to inject
 * OrderConfirmationFragment.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

public interface OrderConfirmationInjector {
  void injectFragment(OrderConfirmationFragment orderConfirmationFragment);
}
