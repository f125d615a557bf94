/*
 * Supplies the profile view model key as a Provider of String, taken from AppProfileViewModelName.
 */
package com.seltatix.apps.stock.views.profile.user;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppProfileViewModelKeyProvider implements Provider<String> {
  /**
   * The key is this name, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AppProfileViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    // Each call builds the key again through the static method; nothing is cached.
    return getViewModelKey();
  }
}
