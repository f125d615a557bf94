/*
 * Returns the ScreenResolutionViewModel's fully qualified class name as a fixed string.
 */
package com.seltatix.apps.stock.views.resolver;

public final class ScreenResolutionViewModelClassName {
  public static String getViewModelClassName() {
    return "com.seltatix.apps.stock.views.resolver.ScreenResolutionViewModel";
  }
}
