/*
 * Declares the single method that injects a CheckoutPhoneVerificationDialog's dependencies.
 */
package com.seltatix.apps.stock.views.profile.user;

public interface ProfileFragmentEntryPoint {
  void injectProfileFragment(CheckoutPhoneVerificationDialog dialog);
}
