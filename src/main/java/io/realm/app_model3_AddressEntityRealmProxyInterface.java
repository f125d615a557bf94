// The Realm-generated RealmProxyInterface of app.model3.AddressEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_AddressEntityRealmProxyInterface {
    String realmGet$state();
    String realmGet$country();
    String realmGet$city();
    String realmGet$displayAddress();
    String realmGet$street2();
    String realmGet$street();
    String realmGet$zip();
}
