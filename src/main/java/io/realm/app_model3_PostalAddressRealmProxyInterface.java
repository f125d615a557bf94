// The Realm-generated RealmProxyInterface of app.model3.PostalAddress: the accessors
// the entity implements.
package io.realm;

public interface app_model3_PostalAddressRealmProxyInterface {
    String realmGet$street();
    String realmGet$region();
    String realmGet$city();
    String realmGet$postalCode();
}
