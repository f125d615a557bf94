/*
 * Declares the single method that injects an UpdatePasswordActivity's dependencies.
 */
package com.seltatix.apps.stock.views.profile.password;

public interface UpdatePasswordActivityEntryPoint {
  void injectUpdatePasswordActivity(UpdatePasswordActivity activity);
}
