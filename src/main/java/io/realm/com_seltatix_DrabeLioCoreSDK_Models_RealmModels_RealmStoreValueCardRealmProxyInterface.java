// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCard: the accessors
// the entity implements.
package io.realm;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmAutoReload;
import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardRealmProxyInterface {
    long realmGet$accountId();
    RealmAutoReload realmGet$autoReload();
    double realmGet$balance();
    long realmGet$balanceTimestamp();
    String realmGet$cardId();
    String realmGet$cardName();
    String realmGet$cardNumber();
    String realmGet$cardPin();
    Date realmGet$createdAt();
    String realmGet$design();
    long realmGet$designId();
    String realmGet$imageURL();
    boolean realmGet$preferred();
    boolean realmGet$saveOnFile();
    String realmGet$status();
    Date realmGet$updatedAt();
}
