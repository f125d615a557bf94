/*
 * Stores one postal address as a Realm object with street, region, city and postal code strings,
 * each returned unchanged by its realmGet$ accessor; AccountSummary links to one through its
 * address field.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_PostalAddressRealmProxyInterface;

public class PostalAddress extends RealmObject implements app_model3_PostalAddressRealmProxyInterface {


    private String street;
    private String region;
    private String city;
    private String postalCode;

    public PostalAddress() {
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }
}
