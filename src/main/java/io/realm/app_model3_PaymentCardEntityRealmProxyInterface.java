// The Realm-generated RealmProxyInterface of app.model3.PaymentCardEntity: the accessors
// the entity implements.
package io.realm;

public interface app_model3_PaymentCardEntityRealmProxyInterface {
    String realmGet$billingCountry();
    String realmGet$billingPhone();
    String realmGet$billingState();
    String realmGet$billingStreet();
    String realmGet$token();
    int realmGet$expiryMonth();
    int realmGet$expiryYear();
    String realmGet$nameOnCard();
    String realmGet$billingCity();
    String realmGet$billingZip();
    boolean realmGet$isDefault();
    String realmGet$cardNumber();
    String realmGet$description();
    boolean realmGet$saveOnFile();
    String realmGet$brand();
    String realmGet$lastFourDigits();
}
