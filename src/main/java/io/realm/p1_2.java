// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmAutoReload, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import java.util.Date;

public interface p1_2 {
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
