/*
 * Parcels a BasketTimeWanted's date and time fields and its manual flag, and rebuilds them. write
 * emits a fresh id followed by the fields for a new instance, or only the id for one already
 * recorded in the IdentityCollection. read returns the stored instance for a known id. The ints go
 * out in the order month, hour, year, flag, day, minute rather than their declaration order, and
 * read has to consume them in that same order.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketTimeWanted$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted> {

/**
 * Android rebuilds the wrapper through this static CREATOR, and each read starts with an empty
 * identity table.
 */
public static final com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted$$Parcelable.Creator<BasketTimeWanted$$Parcelable> CREATOR = new Creator<BasketTimeWanted$$Parcelable>() {


@Override
public BasketTimeWanted$$Parcelable[] newArray(int size) {
return new BasketTimeWanted$$Parcelable[size];
}

@Override
public BasketTimeWanted$$Parcelable createFromParcel(Parcel parcel) {
return new BasketTimeWanted$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted basketTimeWanted;

public BasketTimeWanted$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted basketTimeWanted) {
this.basketTimeWanted = basketTimeWanted;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(basketTimeWanted, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted basketTimeWanted, Parcel parcel, int flags, IdentityCollection parcelContext) {
int identity = parcelContext.getKey(basketTimeWanted);
// A key other than -1 means this object was already written, so only its id goes out.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(basketTimeWanted));
parcel.writeInt(basketTimeWanted.month);
parcel.writeInt(basketTimeWanted.hour);
parcel.writeInt(basketTimeWanted.year);
// The flag is stored as 1 for true and 0 for false.
parcel.writeInt(basketTimeWanted.isManualFire?1:0);
parcel.writeInt(basketTimeWanted.day);
parcel.writeInt(basketTimeWanted.minute);
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted getParcel() {
return basketTimeWanted;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted existingInstance;
if (parcelContext.containsKey(identity)) {
if (parcelContext.isReserved(identity)) {
// A still-reserved id cannot be resolved to an instance, so reading stops with an exception.
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted) parcelContext.get(identity);
}
} else {
int identity2 = parcelContext.reserve();
// The no-arg constructor calls set(new DateTime()) first, but every field is then overwritten from the
// parcel.
com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted basketTimeWanted = new com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted();
parcelContext.put(identity2, basketTimeWanted);
basketTimeWanted.month = parcel.readInt();
basketTimeWanted.hour = parcel.readInt();
basketTimeWanted.year = parcel.readInt();
// Only 1 reads as true.
basketTimeWanted.isManualFire = (parcel.readInt() == 1);
basketTimeWanted.day = parcel.readInt();
basketTimeWanted.minute = parcel.readInt();
existingInstance = basketTimeWanted;
// The object is stored under the parcel's id so later references in the same parcel return it.
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
