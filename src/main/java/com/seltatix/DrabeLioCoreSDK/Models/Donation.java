package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The donation chosen for a basket; it travels with the basket (see BasketJson, which keeps it
 * across basket updates).
 */
@Parcel
public class Donation {
    public Donation() {
    }
}
