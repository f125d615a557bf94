/*
 * Keeps a Realm copy of an SDK Address. The Address constructor copies six fields and derives a
 * one-line displayAddress from street and city. toAddress builds a fresh Address from the same six
 * fields. Every public getter returns its realmGet$ accessor rather than the field, so toAddress
 * sees whatever those accessors yield, while the setters write the fields directly.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.app_model3_AddressEntityRealmProxyInterface;

/**
 * Realm copy of the SDK Address. The public getters wrap the realmGet$ overrides, and toAddress
 * and the Address constructor convert in each direction.
 */
public class AddressEntity extends RealmObject implements app_model3_AddressEntityRealmProxyInterface {
    /**
     * Realm needs a public no-argument constructor. An instance made here has every field null,
     * displayAddress included.
     */
    public AddressEntity() {
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDisplayAddress(String displayAddress) {
        this.displayAddress = displayAddress;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$displayAddress() {
        return displayAddress;
    }

    public String getCity() {
        return realmGet$city();
    }



    @Override
    public String realmGet$street2() {
        return street2;
    }

    /**
     * Only the six address fields are copied, so displayAddress never reaches the Address. Null
     * fields pass through as null.
     */
    public Address toAddress() {
        Address address = new Address();
        address.setStreet(getStreetLine1());
        address.setStreet2(getStreetLine2());
        address.setCity(getCity());
        address.setState(getStateName());
        address.setZip(getZipCode());
        address.setCountry(getCountryName());
        return address;
    }



    public String getCountryName() {
        return realmGet$country();
    }

    public String getStateName() {
        return realmGet$state();
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    public String getStreetLine1() {
        return realmGet$street();
    }

    public String getStreetLine2() {
        return realmGet$street2();
    }

    public String getZipCode() {
        return realmGet$zip();
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }



    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String displayAddress;

    /**
     * address must not be null, since its getters are called at once, and values are kept as
     * given. displayAddress joins street and city with ", " and drops whichever is null. Street "1
     * Main St" and city "Springfield" give "1 Main St, Springfield". A null street gives just the
     * city, a null city gives just the street, and both null give an empty string. An empty but
     * non-null street still counts, so "" and "Springfield" give ", Springfield".
     */
    public AddressEntity(Address address) {

        this.setStreet(address.getStreet());
        this.setStreet2(address.getStreet2());
        this.setCity(address.getCity());
        setState(address.getState());
        setZip(address.getZip());
        setCountry(address.getCountry());
        // This must stay after setStreet and setCity, because realmGet$street() and realmGet$city()
        // read the fields those calls set.
        setDisplayAddress(realmGet$street() == null ? (realmGet$city() == null ? "" : realmGet$city()) : (realmGet$city() == null ? realmGet$street() : realmGet$street() + ", " + realmGet$city()));
    }
}
