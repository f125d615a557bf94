/*
 * Wraps a LocationBounds so Android can carry it in a Parcel, writing and reading its Location and
 * LatLngBounds through Parceler's IdentityCollection. Within one context, an instance already
 * written is emitted again only as its integer key. Reading resolves such a key to the object
 * built earlier in that context. write emits the key, then the Location, then the LatLngBounds,
 * and read must consume them in that same order.
 */
package com.seltatix.drabelio.android.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.drabelio.android.location.LocationBounds> {

  /**
   * The wrapped instance; writeToParcel serialises it and getParcel hands it back.
   */
  private com.seltatix.drabelio.android.location.LocationBounds locationBounds$$0;

  public static final Parcelable.Creator<LocationBounds$$Parcelable> CREATOR = new Creator<LocationBounds$$Parcelable>() {
    @Override
    public LocationBounds$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh IdentityCollection, so keys never resolve across
      // separate parcels.
      return new LocationBounds$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LocationBounds$$Parcelable[] newArray(int size) {
      return new LocationBounds$$Parcelable[size];
    }
  };

  public LocationBounds$$Parcelable(com.seltatix.drabelio.android.location.LocationBounds locationBounds$$2) {
    locationBounds$$0 = locationBounds$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new context per call means back-references are shared only within this one write.
    write(locationBounds$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.seltatix.drabelio.android.location.LocationBounds locationBounds$$1, Parcel parcel, int flags,
      IdentityCollection parcelContext) {
    // A result other than -1 means this instance was already written in this context. Only its key
    // is written then, and no fields follow.
    int identity = parcelContext.getKey(locationBounds$$1);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns a new key, which is written ahead of the two fields.
      parcel.writeInt(parcelContext.put(locationBounds$$1));
      parcel.writeParcelable(locationBounds$$1.getLocation(), flags);
      parcel.writeParcelable(locationBounds$$1.getLatLngBounds(), flags);
    }
  }

  public static com.seltatix.drabelio.android.location.LocationBounds read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known key refers to an instance already read in this pass, and that instance is returned
    // without reading any fields.
    if (parcelContext.containsKey(identity)) {
      // A reserved key means that instance is still being built, so meeting it again is a cycle,
      // and reading stops with an exception.
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.drabelio.android.location.LocationBounds) parcelContext.get(identity);
    }
    // The slot is reserved and the empty object stored before its fields are read, so a nested
    // reference to it resolves to this same instance.
    int assignedId = parcelContext.reserve();
    com.seltatix.drabelio.android.location.LocationBounds locationBounds$$2 = new com.seltatix.drabelio.android.location.LocationBounds();
    parcelContext.put(assignedId, locationBounds$$2);
    // Uses this class's loader to resolve the Parcelable types, in the order write emitted them.
    locationBounds$$2.setLocation((Location) parcel.readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
    locationBounds$$2.setLatLngBounds((LatLngBounds) parcel.readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
    // Also registered under the key read from the parcel, so later back-references carrying that
    // key find it.
    parcelContext.put(identity, locationBounds$$2);
    return locationBounds$$2;
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are reported.
    return 0;
  }

  @Override
  public com.seltatix.drabelio.android.location.LocationBounds getParcel() {
    return locationBounds$$0;
  }
}
