/*
 * Supplies the DashboardViewModel class name as a String key, through Provider.get() or
 * getViewModelKey(). checkNotNullFromProvides throws if the name is null.
 */
package com.seltatix.apps.stock.views.dashboard;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardViewModelKeys implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModelClassName.getViewModelClassName());
  }
}
