// The Realm-generated RealmProxyInterface of app.model3.DiscountEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface z1_2 {
    double realmGet$amount();
    String realmGet$description();
}
