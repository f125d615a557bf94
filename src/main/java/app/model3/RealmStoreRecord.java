package app.model3;

import io.realm.RealmObject;
import io.realm.d3_2;

/**
 * Realm record pairing a store id with a last sync time; both read 0 until stored.
 */
public class RealmStoreRecord extends RealmObject implements d3_2 {

    @Override
    public long a() {
        return storeId;
    }

    @Override
    public long N0() {
        return lastSyncTime;
    }

    private long storeId;
    private long lastSyncTime;

}
