// The Realm-generated RealmProxyInterface of app.model3.DesignEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface v3_2 {
    String realmGet$backgroundImageUrl();
    long realmGet$designId();
    String realmGet$name();
    String v();
}
