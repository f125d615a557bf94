/*
 * Parcels a BasketTransfer, which holds a Basket and an array of item strings that were not
 * transferred, and rebuilds it. The Basket goes through Basket$$Parcelable.write and read with the
 * same IdentityCollection, so objects inside the basket share one id table with the transfer
 * itself. A repeated instance is written as its id only, and read returns the instance already
 * built for a known id.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer> {

/**
 * Android rebuilds the wrapper from a Parcel through this static CREATOR.
 */
public static final com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer$$Parcelable.Creator<BasketTransfer$$Parcelable> CREATOR = new Creator<BasketTransfer$$Parcelable>() {


@Override
public BasketTransfer$$Parcelable[] newArray(int size) {
return new BasketTransfer$$Parcelable[size];
}

@Override
public BasketTransfer$$Parcelable createFromParcel(Parcel parcel) {
return new BasketTransfer$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer basketTransfer;

public BasketTransfer$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer basketTransfer) {
this.basketTransfer = basketTransfer;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(basketTransfer, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer basketTransfer, Parcel parcel, int flags, IdentityCollection parcelContext) {
int identity = parcelContext.getKey(basketTransfer);
if (identity != -1) {
parcel.writeInt(identity);
} else {
// The basket must come before the array, because read takes them in that order.
parcel.writeInt(parcelContext.put(basketTransfer));
Basket$$Parcelable.write(basketTransfer.basket, parcel, flags, parcelContext);
// The length prefix doubles as a null marker: -1 for a null array and 0 for an empty one.
if (basketTransfer.itemsNotTransferred == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(basketTransfer.itemsNotTransferred.length);
String [] itemsNotTransferred = basketTransfer.itemsNotTransferred;

for (String item : itemsNotTransferred) {
parcel.writeString(item);
}
}
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer getParcel() {
return basketTransfer;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer existingInstance;
if (parcelContext.containsKey(identity)) {
if (parcelContext.isReserved(identity)) {
// A still-reserved id cannot be resolved to an instance, so read reports it with an exception.
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer) parcelContext.get(identity);
}
} else {
int identity2 = parcelContext.reserve();
com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer basketTransfer = new com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer();
// The transfer is placed under the reserved key before the basket is read, so the context already
// holds it while the nested read runs.
parcelContext.put(identity2, basketTransfer);
basketTransfer.basket = Basket$$Parcelable.read(parcel, parcelContext);
int size = parcel.readInt();
String [] items;
// For example, a count of 2 reads two strings into a new array, and -1 leaves itemsNotTransferred
// null.
if (size < 0) {
items = null;
} else {
items = new String [size];
int i = 0;
while (i < size) {
items[i] = ((String) parcel.readString());
i++;
}
}
basketTransfer.itemsNotTransferred = items;
existingInstance = basketTransfer;
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
