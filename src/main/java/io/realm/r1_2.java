// The Realm-generated RealmProxyInterface of app.model3.OfferEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface r1_2 {
    String b();
    String d();
    String h();
    String realmGet$description();
    String realmGet$name();
}
