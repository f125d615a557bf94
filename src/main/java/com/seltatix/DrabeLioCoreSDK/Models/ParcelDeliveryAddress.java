/*
 * Holds a delivery address in public fields and serves them back through the DeliveryAddress
 * getters. @Parcel and the no-arg constructor let ParcelDeliveryAddress$$Parcelable fill and read
 * the fields directly. The copy constructor turns any DeliveryAddress into an instance that can go
 * into a Parcel.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.drabelio.model.DeliveryAddress;

import org.parceler.Parcel;

/**
 * Parcelable copy of a delivery address.
 */
@Parcel
@SuppressWarnings("unused")
public class ParcelDeliveryAddress implements DeliveryAddress {
    public long id;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    /**
     * ParcelDeliveryAddress$$Parcelable.read creates the instance with this constructor and then
     * sets each field.
     */
    public ParcelDeliveryAddress() {
    }

    /**
     * Copy constructor from DeliveryAddress instance.
     *
     * @param address DeliveryAddress instance
     */
    public ParcelDeliveryAddress(DeliveryAddress address) {
        // address must not be null. Each getter's value is copied once here, so later changes to
        // address are not reflected.
        this.id = address.getId();
        this.building = address.getBuilding();
        this.streetAddress = address.getStreetAddress();
        this.city = address.getCity();
        this.zipCode = address.getZipCode();
        this.phoneNumber = address.getPhoneNumber();
        this.specialInstructions = address.getSpecialInstructions();
    }

    /**
     * The parameter order differs from the order in which the parcel wrapper writes the fields, so
     * positional calls must follow this signature.
     */
    public ParcelDeliveryAddress(long id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    @Override
    public long getId() {
        // The getters return the public fields directly, so assigning a field changes what the
        // DeliveryAddress view reports.
        return id;
    }

    @Override
    public String getBuilding() {
        return building;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }
}
