/*
 * Declares the single method that injects a PhoneValidationDialog's dependencies.
 */
package com.seltatix.apps.stock.views.profile.user;

public interface PhoneValidationDialogEntryPoint {
  void injectPhoneValidationDialog(PhoneValidationDialog dialog);
}
