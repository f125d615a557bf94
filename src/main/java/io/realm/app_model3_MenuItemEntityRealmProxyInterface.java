// The Realm-generated RealmProxyInterface of app.model3.MenuItemEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_MenuItemEntityRealmProxyInterface {
    boolean realmGet$visible();
    String realmGet$description();
    boolean realmGet$soldOut();
    String realmGet$imageUrl();
    String realmGet$category();
    String realmGet$name();
    int realmGet$sortOrder();
    String realmGet$uuid();
}
