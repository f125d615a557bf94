/*
 * Contract the activity component implements to fill a ScreenResolutionActivity's fields.
 */
package com.seltatix.apps.stock.views.resolver;

public interface ScreenResolutionActivityInjector {
  void inject(ScreenResolutionActivity activity);
}
