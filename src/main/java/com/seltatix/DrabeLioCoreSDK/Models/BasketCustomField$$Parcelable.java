/*
 * Serialises a BasketCustomField through its getters and rebuilds it through its setters, so its
 * values round-trip through an Android Parcel. A write emits a fresh id plus the fields for a new
 * instance, or just the id for a repeat. read reuses the instance stored for a known id. The six
 * values go in the fixed order required, scope, id, label, validation regex, value.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketCustomField$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField> {

public static final com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField$$Parcelable.Creator<BasketCustomField$$Parcelable> CREATOR = new Creator<BasketCustomField$$Parcelable>() {


@Override
public BasketCustomField$$Parcelable[] newArray(int size) {
return new BasketCustomField$$Parcelable[size];
}

@Override
public BasketCustomField$$Parcelable createFromParcel(Parcel parcel) {
return new BasketCustomField$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField basketCustomField;

public BasketCustomField$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField basketCustomField) {
this.basketCustomField = basketCustomField;
}

@Override
public int describeContents() {
// No file descriptors are carried, so the contents mask is 0.
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
// A top-level write starts its own identity table, while nested writes pass theirs in.
write(basketCustomField, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField basketCustomField, Parcel parcel, int flags, IdentityCollection parcelContext) {
int identity = parcelContext.getKey(basketCustomField);
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(basketCustomField));
// The boolean travels as an int: true is 1 and false is 0.
parcel.writeInt(basketCustomField.isRequired()?1:0);
parcel.writeString(basketCustomField.getScope());
parcel.writeLong(basketCustomField.getId());
parcel.writeString(basketCustomField.getLabel());
parcel.writeString(basketCustomField.getValidationRegex());
parcel.writeString(basketCustomField.getValue());
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField getParcel() {
return basketCustomField;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField existingInstance;
if (parcelContext.containsKey(identity)) {
// An id still marked reserved cannot be resolved to an instance, so deserialising cannot continue.
if (parcelContext.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField) parcelContext.get(identity);
}
} else {
int identity2 = parcelContext.reserve();
com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField basketCustomField = new com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField();
parcelContext.put(identity2, basketCustomField);
// Only exactly 1 reads back as true; any other int, such as 0 or 2, gives false.
boolean isRequired = parcel.readInt() == 1;
basketCustomField.setRequired(isRequired);
basketCustomField.setScope(parcel.readString());
basketCustomField.setId(parcel.readLong());
basketCustomField.setLabel(parcel.readString());
basketCustomField.setValidationRegex(parcel.readString());
basketCustomField.setValue(parcel.readString());
existingInstance = basketCustomField;
// Registering the instance under the parcel's own id lets later references in the same parcel
// return it.
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
