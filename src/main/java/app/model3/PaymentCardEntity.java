/*
 * Holds a saved payment card for Realm: identity values (brand, token, last four digits, number,
 * name, description), the expiry, two flags and a six-part billing address. All sixteen fields are
 * private, and each has exactly one realmGet$ override returning it, so outside code reads them
 * only through those accessors.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_PaymentCardEntityRealmProxyInterface;

/**
 * Card record with no setters in this class. realmGet$billingPhone is billingPhone,
 * realmGet$billingCity billingCity, realmGet$lastFourDigits lastFourDigits, realmGet$brand brand
 * and realmGet$token token. Expiry is stored as two separate ints, read through
 * realmGet$expiryMonth for the month and realmGet$expiryYear for the year.
 */
public class PaymentCardEntity extends RealmObject implements app_model3_PaymentCardEntityRealmProxyInterface {
    /**
     * Marks the default card. Nothing in this class keeps it unique across cards.
     */
    private boolean isDefault;
    private String brand;
    private String token;
    private String lastFourDigits;
    /**
     * Held as a bare int with no range check here, so a month of 0 or 13 would be stored as given.
     * expiryYear is likewise unchecked.
     */
    private int expiryMonth;
    private int expiryYear;
    private String nameOnCard;
    private String cardNumber;
    private String description;
    private boolean saveOnFile;
    /**
     * The six billing fields form an address of their own, kept apart from AddressEntity, and each
     * is read by its own realmGet$ accessor.
     */
    private String billingCountry;
    private String billingPhone;
    private String billingState;
    private String billingZip;
    private String billingStreet;
    private String billingCity;

    @Override
    public String realmGet$billingCountry() {
        return billingCountry;
    }

    @Override
    public String realmGet$billingPhone() {
        return billingPhone;
    }

    @Override
    public String realmGet$billingState() {
        return billingState;
    }

    @Override
    public String realmGet$billingStreet() {
        return billingStreet;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public int realmGet$expiryMonth() {
        return expiryMonth;
    }

    @Override
    public int realmGet$expiryYear() {
        return expiryYear;
    }

    @Override
    public String realmGet$nameOnCard() {
        return nameOnCard;
    }

    @Override
    public String realmGet$billingCity() {
        return billingCity;
    }

    @Override
    public String realmGet$billingZip() {
        return billingZip;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$saveOnFile() {
        return saveOnFile;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public String realmGet$lastFourDigits() {
        return lastFourDigits;
    }
}
