package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Product. Null maps and lists are written as -1; availability is written inline after a 1, or as -1 when null. read must take the fields in the order write puts them.
 */
public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    private Product product;

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public Product getParcel() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(product, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already written through identityMap is written as its id alone.
     */
    public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(product);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(product));
            parcel.writeLong(product.productId);
            parcel.writeLong(product.chainProductId);
            parcel.writeString(product.name);
            parcel.writeString(product.description);
            parcel.writeString(product.shortDescription);
            parcel.writeString(product.slug);
            parcel.writeDouble(product.cost);
            parcel.writeString(product.baseCalories);
            parcel.writeString(product.maxCalories);
            parcel.writeInt(product.startHour);
            parcel.writeInt(product.endHour);
            parcel.writeInt(product.featured ? 1 : 0);
            parcel.writeString(product.imageUrl);
            if (product.imagesHash == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.imagesHash.size());
                for (Map.Entry<String, String> entry : product.imagesHash.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            if (product.menuLabelsHash == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.menuLabelsHash.size());
                for (Map.Entry<String, Map<String, String>> labelEntry : product.menuLabelsHash.entrySet()) {
                    parcel.writeString(labelEntry.getKey());
                    if (labelEntry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(labelEntry.getValue().size());
                        for (Map.Entry<String, String> entry : labelEntry.getValue().entrySet()) {
                            parcel.writeString(entry.getKey());
                            parcel.writeString(entry.getValue());
                        }
                    }
                }
            }
            if (product.metaDataList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.metaDataList.size());
                for (ProductMetaData value : product.metaDataList) {
                    ProductMetaData$$Parcelable.write(value, parcel, flags, identityMap);
                }
            }
            if (product.unavailableHandoffModes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.unavailableHandoffModes.size());
                for (String value : product.unavailableHandoffModes) {
                    parcel.writeString(value);
                }
            }
            if (product.availability == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(product.availability.always ? 1 : 0);
                parcel.writeString(product.availability.description);
                parcel.writeString(product.availability.endDate);
                parcel.writeInt(product.availability.isDisabled ? 1 : 0);
                parcel.writeInt(product.availability.now ? 1 : 0);
                parcel.writeString(product.availability.startDate);
            }
            if (product.productDefaults == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product.productDefaults.size());
                for (ProductModifierDefault value : product.productDefaults) {
                    ProductModifierDefault$$Parcelable.write(value, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(product.minimumQuantity);
            parcel.writeInt(product.maximumQuantity);
            parcel.writeInt(product.minimumBasketQuantity);
            parcel.writeInt(product.maximumBasketQuantity);
            parcel.writeInt(product.quantityIncrement);
            parcel.writeString(product.customData);
        }
    }

    /**
     * A known id gives back the instance already read from this parcel.
     */
    public static Product read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int reservedId = identityMap.reserve();
            Product product = new Product();
            identityMap.put(reservedId, product);
            product.productId = parcel.readLong();
            product.chainProductId = parcel.readLong();
            product.name = parcel.readString();
            product.description = parcel.readString();
            product.shortDescription = parcel.readString();
            product.slug = parcel.readString();
            product.cost = parcel.readDouble();
            product.baseCalories = parcel.readString();
            product.maxCalories = parcel.readString();
            product.startHour = parcel.readInt();
            product.endHour = parcel.readInt();
            product.featured = parcel.readInt() == 1;
            product.imageUrl = parcel.readString();
            int size14 = parcel.readInt();
            Map<String, String> value14 = null;
            if (size14 >= 0) {
                value14 = new HashMap<String, String>(size14);
                for (int index14 = 0; index14 < size14; index14++) {
                    value14.put(parcel.readString(), parcel.readString());
                }
            }
            product.imagesHash = value14;
            int size15 = parcel.readInt();
            Map<String, Map<String, String>> value15 = null;
            if (size15 >= 0) {
                value15 = new HashMap<String, Map<String, String>>(size15);
                for (int index15 = 0; index15 < size15; index15++) {
                    String key15 = parcel.readString();
                    int size16 = parcel.readInt();
                    Map<String, String> value16 = null;
                    if (size16 >= 0) {
                        value16 = new HashMap<String, String>(size16);
                        for (int index16 = 0; index16 < size16; index16++) {
                            value16.put(parcel.readString(), parcel.readString());
                        }
                    }
                    value15.put(key15, value16);
                }
            }
            product.menuLabelsHash = value15;
            int size17 = parcel.readInt();
            List<ProductMetaData> value17 = null;
            if (size17 >= 0) {
                value17 = new ArrayList<ProductMetaData>(size17);
                for (int index17 = 0; index17 < size17; index17++) {
                    value17.add(ProductMetaData$$Parcelable.read(parcel, identityMap));
                }
            }
            product.metaDataList = value17;
            int size18 = parcel.readInt();
            List<String> value18 = null;
            if (size18 >= 0) {
                value18 = new ArrayList<String>(size18);
                for (int index18 = 0; index18 < size18; index18++) {
                    value18.add(parcel.readString());
                }
            }
            product.unavailableHandoffModes = value18;
            if (parcel.readInt() != -1) {
                ProductAvailability availability = new ProductAvailability();
                availability.always = parcel.readInt() == 1;
                availability.description = parcel.readString();
                availability.endDate = parcel.readString();
                availability.isDisabled = parcel.readInt() == 1;
                availability.now = parcel.readInt() == 1;
                availability.startDate = parcel.readString();
                product.availability = availability;
            } else {
                product.availability = null;
            }
            int size20 = parcel.readInt();
            List<ProductModifierDefault> value20 = null;
            if (size20 >= 0) {
                value20 = new ArrayList<ProductModifierDefault>(size20);
                for (int index20 = 0; index20 < size20; index20++) {
                    value20.add(ProductModifierDefault$$Parcelable.read(parcel, identityMap));
                }
            }
            product.productDefaults = value20;
            product.minimumQuantity = parcel.readInt();
            product.maximumQuantity = parcel.readInt();
            product.minimumBasketQuantity = parcel.readInt();
            product.maximumBasketQuantity = parcel.readInt();
            product.quantityIncrement = parcel.readInt();
            product.customData = parcel.readString();
            identityMap.put(identity, product);
            return product;
        }
    }

    public static final Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {
        @Override
        public Product$$Parcelable createFromParcel(Parcel parcel) {
            return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };
}
