// The Realm-generated RealmProxyInterface of app.model3.StoreLabel: the accessors
// the entity implements.
package io.realm;

public interface app_model3_StoreLabelRealmProxyInterface {
    String realmGet$key();
    String realmGet$value();
}
