// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmProductModel: the accessors
// the entity implements.
package io.realm;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmProductModelRealmProxyInterface {
    String realmGet$imageUrl();
    String realmGet$code();
    long realmGet$createdAt();
    int realmGet$sortOrder();
    String realmGet$objectId();
    String realmGet$description();
    String realmGet$name();
}
