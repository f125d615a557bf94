package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

import app.drabelio.model.Address2;

/**
 * Postal address of a store (built by StoreData and AddressEntity).
 */
@Parcel
public class Address implements Address2 {
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    public Address() {
    }

    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    /**
     * One line: street, city, state and zip, leaving out the parts that are empty. For example
     * "1 Main St, Springfield, CO 80000".
     */
    public String getDescription() {
        StringBuilder builder = new StringBuilder();
        append(builder, street, "");
        append(builder, city, ", ");
        append(builder, state, ", ");
        append(builder, zip, " ");
        return builder.toString();
    }

    private static void append(StringBuilder builder, String part, String separator) {
        if (part != null && !part.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
    }

    @Override
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    @Override
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String getZipCode() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
