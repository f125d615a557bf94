/*
 * Pairs the stores found by a location search with the map region that should show them.
 */
package app.store;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

public class StoreResult {
    public List<Store> stores;
    public LatLngBounds bounds;

    public StoreResult (List<Store> stores, LatLngBounds bounds) {
        this.stores = stores;
        this.bounds = bounds;
    }
}
