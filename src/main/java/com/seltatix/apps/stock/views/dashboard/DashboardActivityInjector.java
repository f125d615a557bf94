/*
 * Cast target of the activity component, used to inject a DashboardActivity.
 */
package com.seltatix.apps.stock.views.dashboard;

public interface DashboardActivityInjector {
    public void injectDashboardActivity(DashboardActivity activity);
}
