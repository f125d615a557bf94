/*
 * Declares the single method that injects a BasePhoneValidationDialog's dependencies.
 */
package com.seltatix.apps.stock.views.profile.user;

public interface BaseProfileFragmentEntryPoint {
  void injectBaseProfileFragment(BasePhoneValidationDialog fragment);
}
