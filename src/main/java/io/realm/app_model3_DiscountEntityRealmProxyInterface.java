// The Realm-generated RealmProxyInterface of app.model3.DiscountEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_DiscountEntityRealmProxyInterface {
    double realmGet$amount();
    String realmGet$description();
}
