// The Realm-generated RealmProxyInterface of app.model3.RealmStoreRecord: the accessors
// the entity implements.
package io.realm;

public interface app_model3_RealmStoreRecordRealmProxyInterface {
    long realmGet$storeId();
    long realmGet$lastSyncTime();
}
