/*
 * Writes a ProductMetaData's key and value into an Android Parcel and reads them back. This runs
 * either on its own through writeToParcel and CREATOR, or nested inside
 * ProductCategory$$Parcelable's write and read, which pass their shared IdentityCollection. An
 * instance already seen in that collection is written as its id only and read back as the same
 * object. The two private strings go through InjectionUtil by field name, val first and then key,
 * and read must take them in that same order.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ProductMetaData$$Parcelable implements Parcelable, ParcelWrapper<ProductMetaData> {

  private ProductMetaData productMetaData;

  public ProductMetaData$$Parcelable(ProductMetaData productMetaData) {
    this.productMetaData = productMetaData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(productMetaData, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductMetaData productMetaData, Parcel parcel, int flags, IdentityCollection context) {
    // getKey returns -1 for an unseen instance; for any other value only the id is written and no
    // fields follow.
    int id = context.getKey(productMetaData);
    if (id != -1) {
      parcel.writeInt(id);
    }
    else {
      parcel.writeInt(context.put(productMetaData));
      parcel.writeString(InjectionUtil.getField(String.class, ProductMetaData.class, productMetaData, "val"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductMetaData.class, productMetaData, "key"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductMetaData getParcel() {
    return productMetaData;
  }

  public static final android.os.Parcelable.Creator<ProductMetaData$$Parcelable> CREATOR = new Parcelable.Creator<ProductMetaData$$Parcelable>() {
    @Override
    public ProductMetaData$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductMetaData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductMetaData$$Parcelable[] newArray(int size) {
      return new ProductMetaData$$Parcelable[size];
    }
  };

  public static ProductMetaData read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductMetaData) context.get(id);
    }
    // The fresh instance is registered under a reserved handle before its fields are read, and the
    // final put also maps it under the id read from the parcel, so a repeat of that id resolves to
    // this object.
    int handle = context.reserve();
    ProductMetaData productMetaData = new ProductMetaData();
    context.put(handle, productMetaData);
    InjectionUtil.setField(ProductMetaData.class, productMetaData, "val", parcel.readString());
    InjectionUtil.setField(ProductMetaData.class, productMetaData, "key", parcel.readString());
    context.put(id, productMetaData);
    return productMetaData;
  }
}
