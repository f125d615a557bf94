/*
 * Declares the single method that injects a ForgotPasswordActivity's dependencies.
 */
package com.seltatix.apps.stock.views.profile.password;

public interface ForgotPasswordActivityEntryPoint {
  void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
