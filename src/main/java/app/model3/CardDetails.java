/*
 * Stores one payment card as a Realm object with four string fields, each returned unchanged by
 * its realmGet$ accessor for the Realm proxy interface.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_CardDetailsRealmProxyInterface;

public class CardDetails extends RealmObject implements app_model3_CardDetailsRealmProxyInterface {


    private String brand;
    private String number;
    private String holderName;
    private String expiry;

    /**
     * All four fields start null.
     */
    public CardDetails() {
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$holderName() {
        return holderName;
    }

    @Override
    public String realmGet$expiry() {
        return expiry;
    }
}
