package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.n1_2;

/**
 * Realm copy of the SDK Address. The public getters wrap the short-named overrides, and toAddress
 * and the Address constructor convert in each direction.
 */
public class AddressEntity extends RealmObject implements n1_2 {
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
    public String D() {
        return state;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String X1() {
        return country;
    }

    @Override
    public String f() {
        return city;
    }

    @Override
    public String g2() {
        return displayAddress;
    }

    public String getCity() {
        return f();
    }



    @Override
    public String i2() {
        return street2;
    }

    /**
     * Copies six fields back to an Address; displayAddress is not carried over.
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
        return X1();
    }

    public String getStateName() {
        return D();
    }

    @Override
    public String v1() {
        return street;
    }

    public String getStreetLine1() {
        return v1();
    }

    public String getStreetLine2() {
        return i2();
    }

    public String getZipCode() {
        return y();
    }

    @Override
    public String y() {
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
     * address must be non-null, because its getters are called directly.
     */
    public AddressEntity(Address address) {

        this.setStreet(address.getStreet());
        this.setStreet2(address.getStreet2());
        this.setCity(address.getCity());
        setState(address.getState());
        setZip(address.getZip());
        setCountry(address.getCountry());
        // This must stay after setStreet and setCity, because v1() and f() read the fields those
        // calls set.
        setDisplayAddress(v1() == null ? (f() == null ? "" : f()) : (f() == null ? v1() : v1() + ", " + f()));
    }
}
