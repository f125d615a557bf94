// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmModels.RealmLoyaltyTier: the accessors
// the entity implements.
package io.realm;

public interface com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmLoyaltyTierRealmProxyInterface {
    String realmGet$backgroundImageUrl();
    void realmSet$backgroundImageUrl(String value);
    long realmGet$tierId();
    void realmSet$tierId(long value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$description();
    void realmSet$description(String value);
    double realmGet$pointsMultiplier();
    void realmSet$pointsMultiplier(double value);
    double realmGet$currencyEarned();
    void realmSet$currencyEarned(double value);
    int realmGet$minimumPoints();
    void realmSet$minimumPoints(int value);
    int realmGet$maximumPoints();
    void realmSet$maximumPoints(int value);
    int realmGet$pointsConversionThreshold();
    void realmSet$pointsConversionThreshold(int value);
}
