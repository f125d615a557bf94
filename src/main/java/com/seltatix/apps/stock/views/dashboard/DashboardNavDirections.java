package com.seltatix.apps.stock.views.dashboard;

import nav.NavGraphDirections;

public class DashboardNavDirections {
    /**
     * Delegates to the shared graph's storeDetails action.
     */
    public static NavGraphDirections.StoreDetailsAction toDashboardOrder() {
        return NavGraphDirections.storeDetails();
    }


}
