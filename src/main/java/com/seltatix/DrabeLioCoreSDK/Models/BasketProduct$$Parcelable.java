/*
 * Parcels a BasketProduct, including its list of BasketChoice entries, and rebuilds it. Top-level
 * writeToParcel and createFromParcel each start a fresh IdentityCollection. The static write and
 * read carry that collection down into BasketChoice$$Parcelable and on into
 * CustomChoiceField$$Parcelable, so one table tracks every object in the tree. A repeated instance
 * anywhere in the tree is written as its id only, and read returns the object already built for
 * that id. read mirrors write field by field, with the private name moved last through getName and
 * setName.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketProduct$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketProduct> {

/**
 * Android rebuilds the wrapper through this static CREATOR, and getParcel then yields the product.
 */
public static final com.seltatix.DrabeLioCoreSDK.Models.BasketProduct$$Parcelable.Creator<BasketProduct$$Parcelable> CREATOR = new Creator<BasketProduct$$Parcelable>() {


@Override
public BasketProduct$$Parcelable[] newArray(int size) {
return new BasketProduct$$Parcelable[size];
}

@Override
public BasketProduct$$Parcelable createFromParcel(Parcel parcel) {
return new BasketProduct$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketProduct basketProduct;

public BasketProduct$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketProduct basketProduct) {
this.basketProduct = basketProduct;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(basketProduct, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketProduct basketProduct, Parcel parcel, int flags, IdentityCollection parcelContext) {
int identity = parcelContext.getKey(basketProduct);
// A known key marks this product as already in the parcel, so only its id is written.
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(basketProduct));
parcel.writeLong(basketProduct.basketProductId);
parcel.writeDouble(basketProduct.baseCost);
parcel.writeInt(basketProduct.quantity);
parcel.writeLong(basketProduct.productId);
parcel.writeString(basketProduct.specialInstructions);
parcel.writeString(basketProduct.recipientName);
parcel.writeString(basketProduct.customData);
// A count of -1 stands for a null choices list, while 0 stands for an empty one.
if (basketProduct.choices == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(basketProduct.choices.size());
Iterator it = basketProduct.choices.iterator();

while (it.hasNext()) {
// Each choice gets its id from the shared parcelContext, so a choice that appears twice is written
// once.
BasketChoice$$Parcelable.write((BasketChoice)it.next(), parcel, flags, parcelContext);
}
}
parcel.writeDouble(basketProduct.totalCost);
// name is private, so it is read through its getter.
parcel.writeString(basketProduct.getName());
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketProduct getParcel() {
return basketProduct;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketProduct read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketProduct existingInstance;
if (parcelContext.containsKey(identity)) {
if (parcelContext.isReserved(identity)) {
// A still-reserved id cannot be resolved to an instance, so read stops with an exception.
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketProduct) parcelContext.get(identity);
}
} else {
int identity2 = parcelContext.reserve();
com.seltatix.DrabeLioCoreSDK.Models.BasketProduct basketProduct = new com.seltatix.DrabeLioCoreSDK.Models.BasketProduct();
// The product is placed under the reserved key before its choices are read, so the context already
// holds it while they run.
parcelContext.put(identity2, basketProduct);
basketProduct.basketProductId = parcel.readLong();
basketProduct.baseCost = parcel.readDouble();
basketProduct.quantity = parcel.readInt();
basketProduct.productId = parcel.readLong();
basketProduct.specialInstructions = parcel.readString();
basketProduct.recipientName = parcel.readString();
basketProduct.customData = parcel.readString();
int size = parcel.readInt();
java.util.List<BasketChoice> list;
// For example, a count of 3 reads three BasketChoice records in order, and a negative count leaves
// choices null.
if (size < 0) {
list = null;
} else {
list = new ArrayList<BasketChoice>(size);
int i = 0;
while (i < size) {
list.add(BasketChoice$$Parcelable.read(parcel, parcelContext));
i++;
}
}
basketProduct.choices = list;
basketProduct.totalCost = parcel.readDouble();
String name = parcel.readString();
basketProduct.setName(name);
existingInstance = basketProduct;
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
