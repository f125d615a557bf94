/*
 * Cast target of the activity component, used to inject PhoneVerificationActivity.
 */
package com.seltatix.apps.stock.views.auth.phoneverification;

public interface PhoneVerificationActivityInjector {
    public void injectPhoneVerificationActivity(PhoneVerificationActivity activity);
}
