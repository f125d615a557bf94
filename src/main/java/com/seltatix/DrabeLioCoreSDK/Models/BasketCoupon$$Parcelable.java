/*
 * Writes a BasketCoupon's description and coupon code into an Android Parcel and rebuilds the
 * coupon from it. The Parcelable entry points create a fresh IdentityCollection and delegate to
 * the static write and read. Wrappers of containing objects can call those two methods with their
 * own collection. An instance already seen in that collection is written as its id alone, and read
 * hands back the object previously built for a known id.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketCoupon$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon> {

/**
 * Android rebuilds the wrapper through this static CREATOR, and each call reads with an empty
 * identity table.
 */
public static final com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon$$Parcelable.Creator<BasketCoupon$$Parcelable> CREATOR = new Creator<BasketCoupon$$Parcelable>() {


@Override
public BasketCoupon$$Parcelable[] newArray(int size) {
return new BasketCoupon$$Parcelable[size];
}

@Override
public BasketCoupon$$Parcelable createFromParcel(Parcel parcel) {
return new BasketCoupon$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon basketCoupon;

public BasketCoupon$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon basketCoupon) {
this.basketCoupon = basketCoupon;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(basketCoupon, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon basketCoupon, Parcel parcel, int flags, IdentityCollection parcelContext) {
int identity = parcelContext.getKey(basketCoupon);
// A key of -1 means the coupon is new to this parcel; any other key marks a repeat, which is
// written as a bare id.
if (identity != -1) {
parcel.writeInt(identity);
} else {
// put assigns the id that read sees first, and the two strings then follow in the order read
// expects.
parcel.writeInt(parcelContext.put(basketCoupon));
parcel.writeString(basketCoupon.description);
parcel.writeString(basketCoupon.couponCode);
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon getParcel() {
return basketCoupon;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon existingInstance;
if (parcelContext.containsKey(identity)) {
// A reserved id cannot yet be resolved to a finished instance, so deserialising stops with an
// exception.
if (parcelContext.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon) parcelContext.get(identity);
}
} else {
int identity2 = parcelContext.reserve();
com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon basketCoupon = new com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon();
parcelContext.put(identity2, basketCoupon);
basketCoupon.description = parcel.readString();
basketCoupon.couponCode = parcel.readString();
existingInstance = basketCoupon;
// The coupon is also stored under the id read from the parcel, so later back-references resolve to
// this instance.
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
