// The Realm-generated RealmProxyInterface of app.model3.RealmRecentOrder: the accessors
// the entity implements.
package io.realm;

import app.model3.DeliveryAddressEntity;

public interface app_model3_RealmRecentOrderRealmProxyInterface {
    String realmGet$orderId();
    String realmGet$status();
    RealmList realmGet$orderProducts();
    RealmList realmGet$unavailableProducts();
    RealmList realmGet$orderFees();
    double realmGet$subtotal();
    double realmGet$taxes();
    double realmGet$total();
    double realmGet$discount();
    double realmGet$tip();
    RealmList realmGet$orderDiscounts();
    String realmGet$orderRef();
    String realmGet$timePlaced();
    String realmGet$readyTime();
    String realmGet$timeMode();
    String realmGet$deliveryMode();
    String realmGet$oloId();
    long realmGet$vendorId();
    String realmGet$vendorName();
    String realmGet$vendorReference();
    long realmGet$storeId();
    boolean realmGet$editable();
    boolean realmGet$rewardsApplied();
    DeliveryAddressEntity realmGet$deliveryAddress();
    double realmGet$customerHandOffCharge();
    RealmList realmGet$customFields();
}
