package com.seltatix.apps.stock.views.dashboard;

/**
 * The component from generatedComponent() is cast to this type to fill the DashboardOrderFragment fields.
 */
public interface DashboardOrderFragmentInjector {
    public void injectDashboardOrderFragment(DashboardOrderFragment fragment);
}
