/*
 * Turns a ProductModifierCategory into bytes in an Android Parcel and builds it back, for the
 * org.parceler runtime. write and read must handle the fields in exactly the same order, because
 * the parcel holds only values and no field names. Nested metadata, modifiers, availability and
 * selections are handed to their own $$Parcelable write/read with the same IdentityCollection. An
 * object met a second time in one parcel is written as its identity number alone. Each list is
 * written as -1 for null, or as its size followed by its elements.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one ProductModifierCategory. CREATOR rebuilds the category from a
 * parcel with a fresh IdentityCollection context.
 */
public class ProductModifierCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierCategory> {

    public static final Parcelable.Creator<ProductModifierCategory$$Parcelable> CREATOR = new Parcelable.Creator<ProductModifierCategory$$Parcelable>() {
        @Override
        public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifierCategory$$Parcelable(ProductModifierCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductModifierCategory$$Parcelable[] newArray(int size) {
            return new ProductModifierCategory$$Parcelable[size];
        }
    };

    /**
     * The category this wrapper carries; writeToParcel serialises it and getParcel hands it back
     * unchanged.
     */
    private ProductModifierCategory productModifierCategory$$0;

    public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory) {
        productModifierCategory$$0 = productModifierCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts identity numbering afresh, and CREATOR reads with a fresh
        // context too, so the numbers on both sides line up.
        write(productModifierCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductModifierCategory productModifierCategory, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an object not yet seen in this context; a repeat reference writes
        // only its key, so shared objects are written once per parcel.
        int identity = parcelContext.getKey(productModifierCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes first so the reader can register the instance under it before any
            // of its fields are read.
            parcel.writeInt(parcelContext.put(productModifierCategory));
            // From here on the order of the writes is the wire format, mirrored by read: if a
            // field is added to one method and not the other, every later value is read into the
            // wrong field.
            parcel.writeString(productModifierCategory.explanationText);
            // A null list (-1) and an empty list (0) stay distinct after the round trip.
            if (productModifierCategory.metaDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifierCategory.metaDataList.size());
                for (ProductMetaData productMetaData : productModifierCategory.metaDataList) {
                    ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, parcelContext);
                }
            }
            parcel.writeInt(productModifierCategory.maxChoiceQuantity);
            parcel.writeInt(productModifierCategory.minAggregateQuantity);
            if (productModifierCategory.modifiers == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifierCategory.modifiers.size());
                for (ProductModifier productModifier : productModifierCategory.modifiers) {
                    ProductModifier$$Parcelable.write(productModifier, parcel, flags, parcelContext);
                }
            }
            parcel.writeInt(productModifierCategory.minChoiceQuantity);
            parcel.writeInt(productModifierCategory.choiceQuantityIncrement);
            parcel.writeLong(productModifierCategory.modifierCategoryId);
            // Availability is a single object, not a list, so no size marker precedes it; its
            // wrapper writes it with the shared context.
            ProductModifierAvailability$$Parcelable.write(productModifierCategory.modifierAvailability, parcel, flags, parcelContext);
            parcel.writeInt(productModifierCategory.minSelects);
            parcel.writeInt(productModifierCategory.maxSelects);
            parcel.writeInt(productModifierCategory.maxAggregateQuantity);
            // Booleans go out as 1 or 0; read treats only exactly 1 as true.
            parcel.writeInt(productModifierCategory.supportsChoiceQuantities ? 1 : 0);
            parcel.writeString(productModifierCategory.name);
            parcel.writeInt(productModifierCategory.hideChoiceCost ? 1 : 0);
            parcel.writeInt(productModifierCategory.isMandatory ? 1 : 0);
            // Selections are private in the model, so they are written through the getter and
            // restored through the setter.
            if (productModifierCategory.getSelectedModifiers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productModifierCategory.getSelectedModifiers().size());
                for (ProductModifierSelected productModifierSelected : productModifierCategory.getSelectedModifiers()) {
                    ProductModifierSelected$$Parcelable.write(productModifierSelected, parcel, flags, parcelContext);
                }
            }
        }
    }

    public static ProductModifierCategory read(Parcel parcel, IdentityCollection parcelContext) {
        // The first int is the identity key that write put out for this object.
        int identity = parcel.readInt();
        // A key already in the context means this category was decoded earlier in the same parcel,
        // so the existing instance is returned and no fields are consumed.
        if (parcelContext.containsKey(identity)) {
            // A key that is only reserved has no finished instance behind it yet, and this reader
            // stops rather than return one.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductModifierCategory) parcelContext.get(identity);
        }
        ProductModifierCategory productModifierCategory = new ProductModifierCategory();
        // The empty instance is registered before any children are read, so a nested reference
        // back to this category resolves to this object instead of decoding it again.
        int realId = parcelContext.reserve();
        parcelContext.put(realId, productModifierCategory);
        productModifierCategory.explanationText = parcel.readString();
        int metaDataListSize = parcel.readInt();
        List<ProductMetaData> metaDataList;
        // A negative size is the -1 null marker written by write.
        if (metaDataListSize < 0) {
            metaDataList = null;
        } else {
            metaDataList = new ArrayList<>(metaDataListSize);
            for (int i = 0; i < metaDataListSize; i++) {
                metaDataList.add(ProductMetaData$$Parcelable.read(parcel, parcelContext));
            }
        }
        productModifierCategory.metaDataList = metaDataList;
        productModifierCategory.maxChoiceQuantity = parcel.readInt();
        productModifierCategory.minAggregateQuantity = parcel.readInt();
        int modifiersSize = parcel.readInt();
        List<ProductModifier> modifiers;
        if (modifiersSize < 0) {
            modifiers = null;
        } else {
            modifiers = new ArrayList<>(modifiersSize);
            for (int i = 0; i < modifiersSize; i++) {
                modifiers.add(ProductModifier$$Parcelable.read(parcel, parcelContext));
            }
        }
        productModifierCategory.modifiers = modifiers;
        productModifierCategory.minChoiceQuantity = parcel.readInt();
        productModifierCategory.choiceQuantityIncrement = parcel.readInt();
        productModifierCategory.modifierCategoryId = parcel.readLong();
        productModifierCategory.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, parcelContext);
        productModifierCategory.minSelects = parcel.readInt();
        productModifierCategory.maxSelects = parcel.readInt();
        productModifierCategory.maxAggregateQuantity = parcel.readInt();
        productModifierCategory.supportsChoiceQuantities = parcel.readInt() == 1;
        productModifierCategory.name = parcel.readString();
        productModifierCategory.hideChoiceCost = parcel.readInt() == 1;
        productModifierCategory.isMandatory = parcel.readInt() == 1;
        int selectedModifiersSize = parcel.readInt();
        List<ProductModifierSelected> selectedModifiers;
        if (selectedModifiersSize < 0) {
            selectedModifiers = null;
        } else {
            selectedModifiers = new ArrayList<>(selectedModifiersSize);
            for (int i = 0; i < selectedModifiersSize; i++) {
                selectedModifiers.add(ProductModifierSelected$$Parcelable.read(parcel, parcelContext));
            }
        }
        // The setter replaces the empty list that the no-argument constructor created.
        productModifierCategory.setSelectedModifiers(selectedModifiers);
        // The instance is also stored under the key taken from the stream, which is the number
        // later back-references in the same parcel carry.
        parcelContext.put(identity, productModifierCategory);
        return productModifierCategory;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public ProductModifierCategory getParcel() {
        return productModifierCategory$$0;
    }
}
