/*
 * Contract the activity component implements to fill a ForcedUpdateActivity's fields.
 */
package com.seltatix.apps.stock.views.resolver;

public interface ForcedUpdateActivityInjector {
  void inject(ForcedUpdateActivity activity);
}
