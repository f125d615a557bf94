/*
 * Provides the StoreDetailViewModel key, which is the class name checked non-null, from both the
 * static method and Provider.get().
 */
package com.seltatix.apps.stock.views.store.detail;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StoreDetailViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(StoreDetailViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
