// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmAutoReload: the accessors
// the entity implements.
package io.realm;

import java.util.Date;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmAutoReloadRealmProxyInterface {
    String realmGet$billingZip();
    void realmSet$billingZip(String value);
    double realmGet$threshold();
    void realmSet$threshold(double value);
    double realmGet$amount();
    void realmSet$amount(double value);
    String realmGet$source();
    void realmSet$source(String value);
    Date realmGet$startDate();
    void realmSet$startDate(Date value);
    Date realmGet$endDate();
    void realmSet$endDate(Date value);
    boolean realmGet$active();
    void realmSet$active(boolean value);
}
