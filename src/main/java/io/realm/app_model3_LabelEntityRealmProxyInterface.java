// The Realm-generated RealmProxyInterface of app.model3.LabelEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_LabelEntityRealmProxyInterface {
    String realmGet$text();
}
