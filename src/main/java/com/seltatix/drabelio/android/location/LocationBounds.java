/*
 * Pairs a device Location with a LatLngBounds map area. The @Parcel annotation lets Parceler's
 * wrapper rebuild it through the no-argument constructor and the two setters.
 */
package com.seltatix.drabelio.android.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.Parcel;

@Parcel
public class LocationBounds {

    private Location location;
    private LatLngBounds latLngBounds;

    /**
     * Required by the Parcelable wrapper's read, which creates an empty instance and fills it
     * field by field.
     */
    public LocationBounds() {

    }

    public LocationBounds(Location location, LatLngBounds latLngBounds) {
        this.location = location;
        this.latLngBounds = latLngBounds;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public Location getLocation() {
        return location;
    }

    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
