/*
 * Contract the fragment component implements to fill a StoreDetailFragment's fields.
 */
package com.seltatix.apps.stock.views.store.detail;

public interface StoreDetailFragmentInjector {
  void inject(StoreDetailFragment fragment);
}
