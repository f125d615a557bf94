// The Realm-generated RealmProxyInterface of app.model3.StoreLabel, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface b4_2 {
    String D0();
    String g();
}
