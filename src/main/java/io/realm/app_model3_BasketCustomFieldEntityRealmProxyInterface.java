// The Realm-generated RealmProxyInterface of app.model3.BasketCustomFieldEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_BasketCustomFieldEntityRealmProxyInterface {
    long realmGet$localId();
    String realmGet$scope();
    long realmGet$id();
    String realmGet$value();
    String realmGet$validationRegex();
    boolean realmGet$required();
    String realmGet$label();
}
