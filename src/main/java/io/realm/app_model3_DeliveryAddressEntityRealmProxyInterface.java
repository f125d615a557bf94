// The Realm-generated RealmProxyInterface of app.model3.DeliveryAddressEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_DeliveryAddressEntityRealmProxyInterface {
    long realmGet$id();
    String realmGet$specialInstructions();
    String realmGet$building();
    String realmGet$phoneNumber();
    String realmGet$streetAddress();
    String realmGet$city();
    String realmGet$zipCode();
}
