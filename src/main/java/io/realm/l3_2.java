// The Realm-generated RealmProxyInterface of app.model3.GeoLocation, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface l3_2 {
    String realmGet$name();
    double A();
    double p();
}
