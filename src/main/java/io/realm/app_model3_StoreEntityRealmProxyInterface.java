// The Realm-generated RealmProxyInterface of app.model3.StoreEntity: the accessors
// the entity implements.
package io.realm;

import app.model3.AddressEntity;

public interface app_model3_StoreEntityRealmProxyInterface {
    String realmGet$storeNumber();
    boolean realmGet$supportsPickup();
    String realmGet$storeName();
    boolean realmGet$supportsOrderAhead();
    boolean realmGet$supportsRewards();
    boolean realmGet$supportsDineIn();
    RealmList realmGet$labels();
    long realmGet$storeOrderId();
    String realmGet$crossStreet();
    AddressEntity realmGet$address();
    boolean realmGet$supportsCurbside();
    boolean realmGet$available();
    boolean realmGet$recentlyOrdered();
    String realmGet$customerFacingMessage();
    String realmGet$mobileUrl();
    String realmGet$cateringUrl();
    boolean realmGet$supportsSpecialInstructions();
    boolean realmGet$supportsPayments();
    boolean realmGet$supportsDelivery();
    long realmGet$storeId();
    boolean realmGet$supportDriveThru();
    int realmGet$utcOffset();
    boolean realmGet$favorite();
    boolean realmGet$advanceOnly();
    String realmGet$amenities();
    boolean realmGet$supportsDispatch();
    boolean realmGet$supportsGooglePay();
    double realmGet$latitude();
    String realmGet$phone();
    String realmGet$name();
    double realmGet$minimumDeliveryOrder();
    String realmGet$availabilityMessage();
    boolean realmGet$supportsTips();
    String realmGet$drabeLioExtraRaw();
    int realmGet$suggestedTipPercentage();
    double realmGet$longitude();
}
