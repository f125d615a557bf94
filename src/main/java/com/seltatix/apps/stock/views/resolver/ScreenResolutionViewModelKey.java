/*
 * Supplies the ScreenResolutionViewModel key two ways: through the static method, and as a
 * javax.inject Provider whose get() returns the same string on each call.
 */
package com.seltatix.apps.stock.views.resolver;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenResolutionViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    // The key is the class name, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ScreenResolutionViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
