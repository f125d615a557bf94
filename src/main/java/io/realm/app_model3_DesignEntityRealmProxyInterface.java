// The Realm-generated RealmProxyInterface of app.model3.DesignEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_DesignEntityRealmProxyInterface {
    String realmGet$backgroundImageUrl();
    long realmGet$designId();
    String realmGet$name();
    String realmGet$iconUrl();
}
