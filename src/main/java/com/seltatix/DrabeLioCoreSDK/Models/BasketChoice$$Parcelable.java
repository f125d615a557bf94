/*
 * Flattens a BasketChoice into an Android Parcel and rebuilds it from one, so choices can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and hand it to the static write and read. Wrappers of containing
 * objects call write and read directly with their own collection. Each instance is written once
 * under an integer id, and any later reference writes only that id; read returns the instance
 * already built for a known id. read must consume the fields in exactly the order write produced
 * them.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketChoice$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.DrabeLioCoreSDK.Models.BasketChoice> {

/**
 * Android looks up this static CREATOR to rebuild the wrapper, and each top-level rebuild starts
 * with an empty identity table.
 */
public static final com.seltatix.DrabeLioCoreSDK.Models.BasketChoice$$Parcelable.Creator<BasketChoice$$Parcelable> CREATOR = new Creator<BasketChoice$$Parcelable>() {


@Override
public BasketChoice$$Parcelable[] newArray(int size) {
return new BasketChoice$$Parcelable[size];
}

@Override
public BasketChoice$$Parcelable createFromParcel(Parcel parcel) {
return new BasketChoice$$Parcelable(read(parcel, new IdentityCollection()));
}

};
private com.seltatix.DrabeLioCoreSDK.Models.BasketChoice basketChoice;

public BasketChoice$$Parcelable(com.seltatix.DrabeLioCoreSDK.Models.BasketChoice basketChoice) {
this.basketChoice = basketChoice;
}

@Override
public int describeContents() {
// Zero reports that the contents carry no file descriptors.
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(basketChoice, parcel, flags, new IdentityCollection());
}

public static void write(com.seltatix.DrabeLioCoreSDK.Models.BasketChoice basketChoice, Parcel parcel, int flags, IdentityCollection parcelContext) {
// A key other than -1 means this same instance was already written to this parcel, so only its id
// is emitted as a back-reference.
int identity = parcelContext.getKey(basketChoice);
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(parcelContext.put(basketChoice));
parcel.writeLong(basketChoice.basketChoiceId);
parcel.writeInt(basketChoice.quantity);
parcel.writeDouble(basketChoice.cost);
parcel.writeInt(basketChoice.metric);
parcel.writeInt(basketChoice.indent);
// The count doubles as a null marker: -1 means no list and 0 an empty list, so the two read back
// differently.
if (basketChoice.customFields == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(basketChoice.customFields.size());
Iterator it = basketChoice.customFields.iterator();

while (it.hasNext()) {
// Nested fields share parcelContext, so an object reached twice in the tree is written only once.
CustomChoiceField$$Parcelable.write((CustomChoiceField)it.next(), parcel, flags, parcelContext);
}
}
parcel.writeString(basketChoice.name);
parcel.writeLong(basketChoice.optionId);
}
}

@Override
public com.seltatix.DrabeLioCoreSDK.Models.BasketChoice getParcel() {
return basketChoice;
}

public static com.seltatix.DrabeLioCoreSDK.Models.BasketChoice read(Parcel parcel, IdentityCollection parcelContext) {
int identity = parcel.readInt();
com.seltatix.DrabeLioCoreSDK.Models.BasketChoice existingInstance;
if (parcelContext.containsKey(identity)) {
// An id still marked reserved cannot yet be resolved to an instance, so read stops with a
// ParcelerRuntimeException.
if (parcelContext.isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
} else {
existingInstance = (com.seltatix.DrabeLioCoreSDK.Models.BasketChoice) parcelContext.get(identity);
}
} else {
// The new instance is placed under the reserved key before any nested fields are read, so the
// context already holds it while they run.
int identity2 = parcelContext.reserve();
com.seltatix.DrabeLioCoreSDK.Models.BasketChoice basketChoice = new com.seltatix.DrabeLioCoreSDK.Models.BasketChoice();
parcelContext.put(identity2, basketChoice);
basketChoice.basketChoiceId = parcel.readLong();
basketChoice.quantity = parcel.readInt();
basketChoice.cost = parcel.readDouble();
basketChoice.metric = parcel.readInt();
basketChoice.indent = parcel.readInt();
int size = parcel.readInt();
java.util.List<CustomChoiceField> list;
// For example, a written count of 2 reads two CustomChoiceField records, and -1 leaves
// customFields null.
if (size < 0) {
list = null;
} else {
list = new ArrayList<CustomChoiceField>(size);
int i = 0;
while (i < size) {
list.add(CustomChoiceField$$Parcelable.read(parcel, parcelContext));
i++;
}
}
basketChoice.customFields = list;
basketChoice.name = ((String) parcel.readString());
basketChoice.optionId = parcel.readLong();
existingInstance = basketChoice;
parcelContext.put(identity, existingInstance);
}
return existingInstance;
}
}
