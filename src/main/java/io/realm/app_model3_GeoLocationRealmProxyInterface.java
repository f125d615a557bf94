// The Realm-generated RealmProxyInterface of app.model3.GeoLocation: the accessors
// the entity implements.
package io.realm;

public interface app_model3_GeoLocationRealmProxyInterface {
    String realmGet$name();
    double realmGet$latitude();
    double realmGet$longitude();
}
