// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard: the accessors
// the entity implements.
package io.realm;

import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStorePendingValueCardRealmProxyInterface {
    double realmGet$balance();
    long realmGet$balanceTimestamp();
    String realmGet$cardId();
    String realmGet$cardName();
    String realmGet$cardNumber();
    String realmGet$cardPin();
    Date realmGet$createdAt();
    long realmGet$designId();
    String realmGet$imageURL();
    boolean realmGet$preferred();
    Boolean realmGet$saveOnFile();
    String realmGet$status();
    Date realmGet$updatedAt();
}
