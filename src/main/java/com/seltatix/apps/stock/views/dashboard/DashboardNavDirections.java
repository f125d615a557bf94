/*
 * Gives dashboard code the store-details action by delegating to GlobalDirections.storeDetails().
 */
package com.seltatix.apps.stock.views.dashboard;

import navigation.GlobalDirections;

public class DashboardNavDirections {
    public static GlobalDirections.StoreDetailsAction toStoreDetails() {
        return GlobalDirections.storeDetails();
    }


}
