// The Realm-generated RealmProxyInterface of app.model3.OfferEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_OfferEntityRealmProxyInterface {
    String realmGet$subtitle();
    String realmGet$termsUrl();
    String realmGet$imageUrl();
    String realmGet$description();
    String realmGet$name();
}
