/*
 * Cast target of the activity component, used to inject a CompleteProfileActivity.
 */
package com.seltatix.apps.stock.views.auth.completeprofile;

public interface CompleteProfileActivityInjector {
    public void injectCompleteProfileActivity(CompleteProfileActivity activity);
}
