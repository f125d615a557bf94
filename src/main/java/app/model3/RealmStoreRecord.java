/*
 * Stores a store id with a last sync time as two longs in Realm, each read back unchanged through
 * its realmGet$ accessor.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_RealmStoreRecordRealmProxyInterface;

public class RealmStoreRecord extends RealmObject implements app_model3_RealmStoreRecordRealmProxyInterface {

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public long realmGet$lastSyncTime() {
        return lastSyncTime;
    }

    private long storeId;
    private long lastSyncTime;

}
