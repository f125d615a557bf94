package app.model3;

import io.realm.RealmObject;
import io.realm.v1_2;

/**
 * Card record with no setters in this class. D is billingPhone, f billingCity, y lastFourDigits, v
 * brand and M token. Expiry is stored as two separate ints, read through S2 for the month and T
 * for the year.
 */
public class PaymentCardEntity extends RealmObject implements v1_2 {
    private boolean isDefault;
    private String brand;
    private String token;
    private String lastFourDigits;
    private int expiryMonth;
    private int expiryYear;
    private String nameOnCard;
    private String cardNumber;
    private String description;
    private boolean saveOnFile;
    private String billingCountry;
    private String billingPhone;
    private String billingState;
    private String billingZip;
    private String billingStreet;
    private String billingCity;

    @Override
    public String B1() {
        return billingCountry;
    }

    @Override
    public String D() {
        return billingPhone;
    }

    @Override
    public String E() {
        return billingState;
    }

    @Override
    public String F() {
        return billingStreet;
    }

    @Override
    public String M() {
        return token;
    }

    @Override
    public int S2() {
        return expiryMonth;
    }

    @Override
    public int T() {
        return expiryYear;
    }

    @Override
    public String W2() {
        return nameOnCard;
    }

    @Override
    public String f() {
        return billingCity;
    }

    @Override
    public String h1() {
        return billingZip;
    }

    @Override
    public boolean p3() {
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
    public String v() {
        return brand;
    }

    @Override
    public String y() {
        return lastFourDigits;
    }
}
