/*
 * Flattens a ProductCategory, with its nested metadata and products, into an Android Parcel and
 * rebuilds it. The static write and read pair does the work, called by writeToParcel and CREATOR
 * with a fresh IdentityCollection. That collection is passed down to the ProductMetaData and
 * Product writers and readers. It gives each object an int id, so an instance met twice is written
 * once and read back as the same object. read must take fields in exactly the order write emits
 * them: images map, metadata list, id, image base URL, image URL, description, slug, products,
 * then name.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.MapsUtil;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ProductCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductCategory> {

  private ProductCategory productCategory;

  public ProductCategory$$Parcelable(ProductCategory productCategory) {
    this.productCategory = productCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection for each top-level write means ids are shared only within this one
    // parcel.
    write(productCategory, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductCategory productCategory, Parcel parcel, int flags, IdentityCollection context) {
    // getKey yields -1 for an object not yet recorded; any other value means it was already
    // written, so only its id goes out and the reader resolves it to the earlier instance.
    int id = context.getKey(productCategory);
    if (id != -1) {
      parcel.writeInt(id);
    }
    else {
      parcel.writeInt(context.put(productCategory));
      Map<java.lang.String, java.lang.String> imagesHash = productCategory.imagesHash;
      // A null collection is written as size -1, so read can tell null from empty (size 0) and
      // restore each.
      if (imagesHash == null) {
        parcel.writeInt(-1);
      }
      else {
        parcel.writeInt(imagesHash.size());
        for (Map.Entry<java.lang.String, java.lang.String> entry : imagesHash.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      List<ProductMetaData> metaDataList = productCategory.metaDataList;
      if (metaDataList == null) {
        parcel.writeInt(-1);
      }
      else {
        parcel.writeInt(metaDataList.size());
        for (ProductMetaData productMetaData : productCategory.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, context);
        }
      }
      // The private fields productCategoryId, imageBaseUrl and imageUrl are read reflectively by
      // name, so renaming any of them in ProductCategory breaks both this method and read.
      parcel.writeLong(InjectionUtil.getField(long.class, ProductCategory.class, productCategory, "productCategoryId"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductCategory.class, productCategory, "imageBaseUrl"));
      parcel.writeString(InjectionUtil.getField(String.class, ProductCategory.class, productCategory, "imageUrl"));
      parcel.writeString(productCategory.description);
      parcel.writeString(productCategory.slug);
      List<Product> products = productCategory.products;
      if (products == null) {
        parcel.writeInt(-1);
      }
      else {
        parcel.writeInt(products.size());
        for (Product product : productCategory.products) {
          Product$$Parcelable.write(product, parcel, flags, context);
        }
      }
      // The name is taken through getName(), so what is stored is that getter's result rather than
      // the raw field.
      parcel.writeString(productCategory.getName());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ProductCategory getParcel() {
    return productCategory;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper when
   * unparceling.
   */
  public static final Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductCategory$$Parcelable>() {
    @Override
    public ProductCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ProductCategory$$Parcelable[] newArray(int size) {
      return new ProductCategory$$Parcelable[size];
    }
  };

  public static ProductCategory read(Parcel parcel, IdentityCollection context) {
    int id = parcel.readInt();
    // An id already in the context refers back to an object read earlier in this parcel; if that
    // id is still only reserved, the object is mid-construction and reading stops with an
    // exception.
    if (context.containsKey(id)) {
      if (context.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductCategory) context.get(id);
    }
    // The new instance is registered under a reserved handle before any field is read, so nested
    // metadata or products that point back to this category get this same object.
    int handle = context.reserve();
    ProductCategory productCategory = new ProductCategory();
    context.put(handle, productCategory);
    Map<java.lang.String, java.lang.String> imagesHash;
    int imagesHashSize = parcel.readInt();
    if (imagesHashSize < 0) {
      imagesHash = null;
    }
    else {
      // MapsUtil sizes the HashMap for the known entry count; for a size of 3, the loop then reads
      // 3 key/value string pairs in the order they were written.
      imagesHash = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(imagesHashSize));
      for (int i = 0; i < imagesHashSize; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        imagesHash.put(key, value);
      }
    }
    productCategory.imagesHash = imagesHash;
    List<ProductMetaData> metaDataList;
    int metaDataListSize = parcel.readInt();
    if (metaDataListSize < 0) {
      metaDataList = null;
    }
    else {
      metaDataList = new ArrayList<ProductMetaData>(metaDataListSize);
      for (int i = 0; i < metaDataListSize; i++) {
        metaDataList.add(ProductMetaData$$Parcelable.read(parcel, context));
      }
    }
    productCategory.metaDataList = metaDataList;
    InjectionUtil.setField(ProductCategory.class, productCategory, "productCategoryId", parcel.readLong());
    InjectionUtil.setField(ProductCategory.class, productCategory, "imageBaseUrl", parcel.readString());
    InjectionUtil.setField(ProductCategory.class, productCategory, "imageUrl", parcel.readString());
    productCategory.description = parcel.readString();
    productCategory.slug = parcel.readString();
    List<Product> products;
    int productsSize = parcel.readInt();
    if (productsSize < 0) {
      products = null;
    }
    else {
      products = new ArrayList<Product>(productsSize);
      for (int i = 0; i < productsSize; i++) {
        products.add(Product$$Parcelable.read(parcel, context));
      }
    }
    productCategory.products = products;
    productCategory.setName(parcel.readString());
    // The object is also recorded under the id read from the parcel, so later back-references with
    // that id return it.
    context.put(id, productCategory);
    return productCategory;
  }
}
