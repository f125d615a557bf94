// The Realm-generated RealmProxyInterface of app.model3.CardDetails: the accessors
// the entity implements.
package io.realm;

public interface app_model3_CardDetailsRealmProxyInterface {
    String realmGet$brand();
    String realmGet$number();
    String realmGet$holderName();
    String realmGet$expiry();
}
