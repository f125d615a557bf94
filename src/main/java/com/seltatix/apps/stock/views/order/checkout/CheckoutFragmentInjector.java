/*
 * Contract for filling a CheckoutFragment's dependencies, invoked from
 * Hilt_CheckoutFragment.inject.
 */
package com.seltatix.apps.stock.views.order.checkout;

public interface CheckoutFragmentInjector {
   void injectCheckoutFragment(CheckoutFragment fragment);
}
