// The Realm-generated RealmProxyInterface of app.model3.RealmStoreRecord, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface d3_2 {
    long a();
    long N0();
}
