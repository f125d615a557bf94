/*
 * Returns the fixed string used as the profile view model's name.
 */
package com.seltatix.apps.stock.views.profile.user;

public final class AppProfileViewModelName {
  public static String getViewModelName() {
    return "com.seltatix.apps.stock.views.profile.user.AppProfileViewModel";
  }
}
