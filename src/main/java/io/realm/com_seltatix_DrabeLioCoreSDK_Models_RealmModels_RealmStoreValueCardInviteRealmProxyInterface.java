// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStoreValueCardInvite: the accessors
// the entity implements.
package io.realm;

import com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmStorePendingValueCard;
import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface {
    double realmGet$amount();
    RealmStorePendingValueCard realmGet$giftCard();
    Date realmGet$invitationDate();
    long realmGet$invitationId();
    String realmGet$invitationType();
    String realmGet$status();
    void realmSet$amount(double value);
    void realmSet$giftCard(RealmStorePendingValueCard value);
    void realmSet$invitationDate(Date value);
    void realmSet$invitationId(long value);
    void realmSet$invitationType(String value);
    void realmSet$status(String value);
}
