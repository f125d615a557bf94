/*
 * Flattens a ProductModifier into an Android Parcel and rebuilds it from one, so write and read
 * must list the fields in the same order. Each record opens with an int identity. An instance
 * already written in the same pass is emitted as that identity alone, so shared objects come back
 * as one instance. Nested metadata, availability and category objects go through their own
 * wrappers' static write and read with the same IdentityCollection. Collections carry a size
 * prefix, where -1 stands for null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifier$$Parcelable implements Parcelable, ParcelWrapper<ProductModifier> {

    private ProductModifier productModifier;

    public static final Parcelable.Creator<ProductModifier$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifier$$Parcelable>() {
        @Override
        public ProductModifier$$Parcelable createFromParcel(Parcel source) {
            // Each top-level unparcel starts from a new IdentityCollection. The same instance is then passed to
            // every nested read.
            return new ProductModifier$$Parcelable(read(source, new IdentityCollection()));
        }

        @Override
        public ProductModifier$$Parcelable[] newArray(int size) {
            return new ProductModifier$$Parcelable[size];
        }
    };

    public ProductModifier$$Parcelable(ProductModifier productModifier) {
        this.productModifier = productModifier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection scopes identity numbers to this one parcel, matching the
        // fresh collection that createFromParcel reads with.
        write(productModifier, parcel, flags, new IdentityCollection());
    }

    /**
     * Appends one ProductModifier record. Every write below has a mirror read at the same position
     * in read(). Adding, removing or reordering a field on only one side shifts every later value
     * and corrupts the rest of the parcel, including any parent record that follows.
     */
    public static void write(ProductModifier productModifier, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written with this identity map; any other
        // value is the identity it was given earlier.
        int identity = identityMap.getKey(productModifier);
        if (identity == -1) {
            // put registers the instance and returns its new identity. That identity is written
            // first so read() can tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(productModifier));
            if (productModifier.metaDataList == null) {
                // -1 marks a null list. An empty list writes 0 and reads back as an empty
                // ArrayList, so null and empty stay distinct.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifier.metaDataList.size());
                for (ProductMetaData productMetaData : productModifier.metaDataList) {
                    ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityMap);
                }
            }
            parcel.writeDouble(productModifier.cost);
            parcel.writeString(productModifier.caloriesSeparator);
            if (productModifier.imageFiles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifier.imageFiles.size());
                // Each entry is a key string followed by a value string, so two entries are laid
                // out as 2, k1, v1, k2, v2. Iteration follows entrySet order, and read() refills a
                // HashMap.
                for (Map.Entry<String, String> imageEntry : productModifier.imageFiles.entrySet()) {
                    parcel.writeString(imageEntry.getKey());
                    parcel.writeString(imageEntry.getValue());
                }
            }
            parcel.writeLong(productModifier.modifierId);
            parcel.writeLong(productModifier.modifierChainId);
            if (productModifier.menuLabelsHash == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifier.menuLabelsHash.size());
                for (Map.Entry<String, Map<String, String>> labelsEntry : productModifier.menuLabelsHash.entrySet()) {
                    parcel.writeString(labelsEntry.getKey());
                    // Each inner map gets its own size prefix or -1, so a null value under a label
                    // key comes back as null.
                    if (labelsEntry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(labelsEntry.getValue().size());
                        for (Map.Entry<String, String> labelEntry : labelsEntry.getValue().entrySet()) {
                            parcel.writeString(labelEntry.getKey());
                            parcel.writeString(labelEntry.getValue());
                        }
                    }
                }
            }
            // Booleans travel as the ints 1 or 0, and read() treats only 1 as true.
            parcel.writeInt(productModifier.adjustsParentPrice ? 1 : 0);
            // The availability record is written inline through its own wrapper, sharing this
            // identity map.
            ProductModifierAvailability$$Parcelable.write(productModifier.modifierAvailability, parcel, flags, identityMap);
            parcel.writeInt(productModifier.isDefault ? 1 : 0);
            if (productModifier.modifierCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifier.modifierCategories.size());
                for (ProductModifierCategory productModifierCategory : productModifier.modifierCategories) {
                    ProductModifierCategory$$Parcelable.write(productModifierCategory, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(productModifier.adjustsParentCalories ? 1 : 0);
            parcel.writeString(productModifier.name);
            parcel.writeString(productModifier.baseCalories);
            parcel.writeString(productModifier.maxCalories);
            parcel.writeInt(productModifier.hideChoiceCost ? 1 : 0);
        } else {
            // Already written in this pass, so only the identity goes out and read() resolves it
            // to the object it built earlier.
            parcel.writeInt(identity);
        }
    }

    /**
     * Rebuilds one ProductModifier from the current parcel position, consuming exactly what
     * write() produced for it.
     */
    public static ProductModifier read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // If the identity is only reserved, there is no object to hand back, so reading stops
            // with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifier) identityMap.get(identity);
        } else {
            // The new instance is stored under a reserved slot before any field is read. A nested
            // record that refers back to this modifier therefore finds an object instead of an
            // empty reservation.
            int reservedIdentity = identityMap.reserve();
            ProductModifier productModifier = new ProductModifier();
            identityMap.put(reservedIdentity, productModifier);
            int metaDataSize = parcel.readInt();
            ArrayList metaDataList;
            if (metaDataSize < 0) {
                metaDataList = null;
            } else {
                // Lists always come back as ArrayList, with the recorded size as capacity,
                // whatever List type was written.
                metaDataList = new ArrayList(metaDataSize);
                for (int i = 0; i < metaDataSize; i++) {
                    metaDataList.add(ProductMetaData$$Parcelable.read(parcel, identityMap));
                }
            }
            productModifier.metaDataList = metaDataList;
            productModifier.cost = parcel.readDouble();
            productModifier.caloriesSeparator = parcel.readString();
            int imageFilesSize = parcel.readInt();
            HashMap imageFiles;
            if (imageFilesSize < 0) {
                imageFiles = null;
            } else {
                // Maps always come back as HashMap, sized from the recorded entry count by
                // MapsUtil.initialHashMapCapacity.
                imageFiles = new HashMap(MapsUtil.initialHashMapCapacity(imageFilesSize));
                for (int i = 0; i < imageFilesSize; i++) {
                    String imageKey = parcel.readString();
                    String imageValue = parcel.readString();
                    imageFiles.put(imageKey, imageValue);
                }
            }
            productModifier.imageFiles = imageFiles;
            productModifier.modifierId = parcel.readLong();
            productModifier.modifierChainId = parcel.readLong();
            int menuLabelsSize = parcel.readInt();
            HashMap menuLabels;
            if (menuLabelsSize < 0) {
                menuLabels = null;
            } else {
                menuLabels = new HashMap(MapsUtil.initialHashMapCapacity(menuLabelsSize));
                for (int i = 0; i < menuLabelsSize; i++) {
                    String labelsKey = parcel.readString();
                    // Each label key is followed by its inner map's size or -1, mirroring the
                    // nested loop in write().
                    int labelsSize = parcel.readInt();
                    HashMap labels;
                    if (labelsSize < 0) {
                        labels = null;
                    } else {
                        labels = new HashMap(MapsUtil.initialHashMapCapacity(labelsSize));
                        for (int j = 0; j < labelsSize; j++) {
                            String labelKey = parcel.readString();
                            String labelValue = parcel.readString();
                            labels.put(labelKey, labelValue);
                        }
                    }
                    menuLabels.put(labelsKey, labels);
                }
            }
            productModifier.menuLabelsHash = menuLabels;
            productModifier.adjustsParentPrice = parcel.readInt() == 1;
            productModifier.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, identityMap);
            productModifier.isDefault = parcel.readInt() == 1;
            int categoriesSize = parcel.readInt();
            ArrayList categories;
            if (categoriesSize < 0) {
                categories = null;
            } else {
                categories = new ArrayList(categoriesSize);
                for (int i = 0; i < categoriesSize; i++) {
                    categories.add(ProductModifierCategory$$Parcelable.read(parcel, identityMap));
                }
            }
            productModifier.modifierCategories = categories;
            productModifier.adjustsParentCalories = parcel.readInt() == 1;
            productModifier.name = parcel.readString();
            productModifier.baseCalories = parcel.readString();
            productModifier.maxCalories = parcel.readString();
            productModifier.hideChoiceCost = parcel.readInt() == 1;
            // The finished object is also stored under the identity the writer assigned, so later
            // back-references carrying that number resolve to it.
            identityMap.put(identity, productModifier);
            return productModifier;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProductModifier getParcel() {
        return productModifier;
    }
}
