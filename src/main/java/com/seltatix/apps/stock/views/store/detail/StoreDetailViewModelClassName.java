/*
 * Returns the StoreDetailViewModel's fully qualified class name as a fixed string.
 */
package com.seltatix.apps.stock.views.store.detail;

public final class StoreDetailViewModelClassName {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel";
  }
}
