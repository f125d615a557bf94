/*
 * Declares the single method that injects an AppProfileFragment's dependencies.
 */
package com.seltatix.apps.stock.views.profile.user;

public interface AppProfileFragmentEntryPoint {
  void injectAppProfileFragment(AppProfileFragment fragment);
}
