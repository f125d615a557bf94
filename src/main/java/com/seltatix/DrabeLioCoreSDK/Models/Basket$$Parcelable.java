/*
 * Turns a Basket and its whole graph of nested records into an Android Parcel and builds it back
 * again. write and read walk the same long list of fields in the same order, and they hand one
 * IdentityCollection to the nested OrderFee, FavoriteOrder, BasketProduct, Store and other writers
 * and readers, so within one parcel an object reached twice is written once and read back as one
 * shared instance. Each record starts with an identity id. Each list starts with its size, or with
 * -1 for null. Adding, removing or reordering a field means changing write and read together.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single Basket reference, which getParcel hands back and writeToParcel serialises.
 */
public
class
Basket$$Parcelable
implements
Parcelable,
ParcelWrapper<Basket>
{

    /**
     * The field keeps the given reference, so the wrapper writes whatever state the basket has
     * when writeToParcel is called.
     */
    public
    Basket$$Parcelable(Basket input) {
        basket = input;
    }

    /**
     * Returns 0 because no field needs special parcel handling such as file descriptors.
     */
    @Override
    public
    int describeContents() {
        return 0;
    }

    @Override
    public
    void
    writeToParcel(
            Parcel parcel,
            int flags)
    {
        // Each top-level write starts from a new IdentityCollection, so nothing is shared with other parcels.
        write(
                basket ,
                parcel ,
                flags ,
                new IdentityCollection()
             );
    }

    /**
     * Writes the basket's id and then its fields in a fixed order. Nested records go to their own
     * writers with the same context and flags, so identity ids stay unique across the whole graph.
     * If the basket is already in the context, only its id is written.
     */
    public static
    void
    write(
            Basket input ,
            Parcel parcel ,
            int flags ,
            IdentityCollection context
         )
    {
        // -1 means this basket has not been written yet in this context.
        int identity = context.getKey(input);
        if (identity != -1) {
            // A repeat occurrence carries only the id, and read returns the object already rebuilt
            // for it.
            parcel.writeInt( identity );
        } else {
            // put assigns the next id and returns it, and that id leads the full record.
            parcel.writeInt(
                    context.put(
                            input
                             )
                           );
            parcel.writeString( input.basketId );
            parcel.writeDouble( input.totalFees );
            // A null list is written as size -1 with no elements, while an empty list is written
            // as 0; read relies on this to restore null and empty as they were.
            if (input.fees == null) {
                parcel.writeInt( -1 );
            } else {
                // The size comes before the elements, so a list of two fees writes 2 and then two
                // OrderFee records, each starting with its own id.
                parcel.writeInt( input.fees.size() );
                for (OrderFee orderFee : input.fees) {
                    OrderFee$$Parcelable.write(
                            orderFee ,
                            parcel ,
                            flags ,
                            context
                                              );
                }
            }
            // Because the context is shared, a FavoriteOrder that is also the initialFavoriteOrder
            // below is written in full here and only as its id the second time.
            FavoriteOrder$$Parcelable.write(
                    input.favoriteOrder ,
                    parcel ,
                    flags ,
                    context
                                           );
            if (input.customFields == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.customFields.size() );
                for (BasketCustomField basketCustomField : input.customFields) {
                    BasketCustomField$$Parcelable.write(
                            basketCustomField ,
                            parcel ,
                            flags ,
                            context
                                                       );
                }
            }
            if (input.appliedDiscounts == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.appliedDiscounts.size() );
                for (Discount discount : input.appliedDiscounts) {
                    Discount$$Parcelable.write(
                            discount ,
                            parcel ,
                            flags ,
                            context
                                              );
                }
            }
            parcel.writeDouble( input.discount );
            parcel.writeLong( input.vendorId );
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt( input.allowsTip ? 1 : 0 );
            parcel.writeDouble( input.salesTax );
            FavoriteOrder$$Parcelable.write(
                    input.initialFavoriteOrder ,
                    parcel ,
                    flags ,
                    context
                                           );
            if (input.products == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.products.size() );
                // A BasketProduct that also sits in initialFavoriteProducts is written in full
                // here and appears there only as its id.
                for (BasketProduct basketProduct : input.products) {
                    BasketProduct$$Parcelable.write(
                            basketProduct ,
                            parcel ,
                            flags ,
                            context
                                                   );
                }
            }
            if (input.appliedRewards == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.appliedRewards.size() );
                for (LoyaltyReward loyaltyReward : input.appliedRewards) {
                    LoyaltyReward$$Parcelable.write(
                            loyaltyReward ,
                            parcel ,
                            flags ,
                            context
                                                   );
                }
            }
            parcel.writeString( input.timeWanted );
            parcel.writeDouble( input.total );
            parcel.writeString( input.deliveryMode );
            // The address is written through the ParcelDeliveryAddress writer, which matches the
            // type Basket stores in that field.
            ParcelDeliveryAddress$$Parcelable.write(
                    input.deliveryAddress ,
                    parcel ,
                    flags ,
                    context
                                                   );
            parcel.writeInt( input.isDeliveryModeSelected ? 1 : 0 );
            parcel.writeString( input.contactNumber );
            parcel.writeDouble( input.leadEstimateTimeInMins );
            Donation$$Parcelable.write(
                    input.donation ,
                    parcel ,
                    flags ,
                    context
                                      );
            parcel.writeDouble( input.tip );
            BasketValidationResult$$Parcelable.write(
                    input.lastValidationResult ,
                    parcel ,
                    flags ,
                    context
                                                    );
            parcel.writeInt( input.isAsapOrder ? 1 : 0 );
            parcel.writeDouble( input.suggestedTipAmount );
            parcel.writeInt( input.vendorOnline ? 1 : 0 );
            BasketCoupon$$Parcelable.write(
                    input.coupon ,
                    parcel ,
                    flags ,
                    context
                                          );
            parcel.writeDouble( input.suggestedTipPercentage );
            parcel.writeString( input.earliestReadyTime );
            Store$$Parcelable.write(
                    input.store ,
                    parcel ,
                    flags ,
                    context
                                   );
            parcel.writeDouble( input.couponDiscount );
            parcel.writeDouble( input.deliveryFee );
            parcel.writeDouble( input.totalDonations );
            parcel.writeDouble( input.subtotal );
            parcel.writeDouble( input.tipPercentage );
            if (input.initialFavoriteProducts == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.initialFavoriteProducts.size() );
                for (BasketProduct basketProduct : input.initialFavoriteProducts) {
                    BasketProduct$$Parcelable.write(
                            basketProduct ,
                            parcel ,
                            flags ,
                            context
                                                   );
                }
            }
            // oloDonations is the last field written, and read must also end with it.
            if (input.oloDonations == null) {
                parcel.writeInt( -1 );
            } else {
                parcel.writeInt( input.oloDonations.size() );
                for (BasketDonation basketDonation : input.oloDonations) {
                    BasketDonation$$Parcelable.write(
                            basketDonation ,
                            parcel ,
                            flags ,
                            context
                                                    );
                }
            }
        }
    }

    /**
     * Returns the wrapped basket, or the one rebuilt by createFromParcel.
     */
    @Override
    public
    Basket getParcel() {
        return basket;
    }
    /**
     * Reading likewise starts from a new IdentityCollection for each parcel.
     */
    public static final Parcelable.Creator<Basket$$Parcelable> CREATOR = new Parcelable.Creator<Basket$$Parcelable>() {

        // Each incoming parcel is decoded with its own context, so ids from different parcels
        // never clash.
        @Override
        public
        Basket$$Parcelable
        createFromParcel(Parcel parcel)
        {
            return new Basket$$Parcelable(
                    read(
                            parcel ,
                            new IdentityCollection()
                        )
                                        );
        }

        // Part of the Parcelable.Creator contract, which the platform uses to size arrays of
        // wrappers.
        @Override
        public
        Basket$$Parcelable[]
        newArray(int size)
        {
            return new Basket$$Parcelable[size];
        }
    };

    /**
     * Rebuilds a Basket by reading exactly what write produced, in the same order. It returns the
     * cached instance when the id was seen earlier in this context, and it throws when the id is
     * reserved, because that means a reference back to an object whose construction has not
     * finished.
     */
    public static
    Basket
    read(
            Parcel parcel ,
            IdentityCollection context
        )
    {
        // The id comes first, before any field, matching the first int that write emits.
        int identity = parcel.readInt();
        // An already known id returns the cached instance, unless it is still being built
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Basket) context.get(identity);
        }
        // The empty basket is put in the context under a reserved id before any field or nested
        // record is read.
        int reservedIdentity = context.reserve();
        Basket basket = new Basket();
        context.put(
                reservedIdentity ,
                basket
                 );
        basket.basketId = parcel.readString();
        basket.totalFees = parcel.readDouble();
        int feesSize = parcel.readInt();
        ArrayList<OrderFee> fees;
        // A negative size restores null. A size of 0 gives an empty list, so a size of 3 reads
        // exactly three OrderFee records.
        if (feesSize < 0) {
            fees = null;
        } else {
            // The list is sized up front to the count just read.
            fees = new ArrayList<OrderFee>( feesSize );
            for (int index = 0; index < feesSize; index++) {
                fees.add(
                        OrderFee$$Parcelable.read(
                                parcel ,
                                context
                                                 )
                        );
            }
        }
        basket.fees = fees;
        basket.favoriteOrder = FavoriteOrder$$Parcelable.read(
                parcel ,
                context
                                                             );
        int customFieldsSize = parcel.readInt();
        ArrayList<BasketCustomField> customFields;
        if (customFieldsSize < 0) {
            customFields = null;
        } else {
            customFields = new ArrayList<BasketCustomField>( customFieldsSize );
            for (int index = 0; index < customFieldsSize; index++) {
                customFields.add(
                        BasketCustomField$$Parcelable.read(
                                parcel ,
                                context
                                                          )
                                );
            }
        }
        basket.customFields = customFields;
        int appliedDiscountsSize = parcel.readInt();
        ArrayList<Discount> appliedDiscounts;
        if (appliedDiscountsSize < 0) {
            appliedDiscounts = null;
        } else {
            appliedDiscounts = new ArrayList<Discount>( appliedDiscountsSize );
            for (int index = 0; index < appliedDiscountsSize; index++) {
                appliedDiscounts.add(
                        Discount$$Parcelable.read(
                                parcel ,
                                context
                                                 )
                                    );
            }
        }
        basket.appliedDiscounts = appliedDiscounts;
        basket.discount = parcel.readDouble();
        basket.vendorId = parcel.readLong();
        // Only 1 counts as true, so a missing or corrupt value gives false.
        int allowsTipValue = parcel.readInt();
        boolean allowsTip = false;
        if (allowsTipValue == 1) {
            allowsTip = true;
        }
        basket.allowsTip = allowsTip;
        basket.salesTax = parcel.readDouble();
        // If this order was the same instance as favoriteOrder when written, the parcel holds only
        // its id here and the reader returns that same object.
        basket.initialFavoriteOrder = FavoriteOrder$$Parcelable.read(
                parcel ,
                context
                                                                    );
        int productsSize = parcel.readInt();
        ArrayList<BasketProduct> products;
        if (productsSize < 0) {
            products = null;
        } else {
            products = new ArrayList<BasketProduct>( productsSize );
            for (int index = 0; index < productsSize; index++) {
                products.add(
                        BasketProduct$$Parcelable.read(
                                parcel ,
                                context
                                                      )
                            );
            }
        }
        basket.products = products;
        int appliedRewardsSize = parcel.readInt();
        ArrayList<LoyaltyReward> appliedRewards;
        if (appliedRewardsSize < 0) {
            appliedRewards = null;
        } else {
            appliedRewards = new ArrayList<LoyaltyReward>( appliedRewardsSize );
            for (int index = 0; index < appliedRewardsSize; index++) {
                appliedRewards.add(
                        LoyaltyReward$$Parcelable.read(
                                parcel ,
                                context
                                                      )
                                  );
            }
        }
        basket.appliedRewards = appliedRewards;
        basket.timeWanted = parcel.readString();
        basket.total = parcel.readDouble();
        basket.deliveryMode = parcel.readString();
        // Reads the address with the ParcelDeliveryAddress reader, matching the writer used in
        // write.
        basket.deliveryAddress = ParcelDeliveryAddress$$Parcelable.read(
                parcel ,
                context
                                                                       );
        int deliveryModeSelectedValue = parcel.readInt();
        boolean deliveryModeSelected = false;
        if (deliveryModeSelectedValue == 1) {
            deliveryModeSelected = true;
        }
        basket.isDeliveryModeSelected = deliveryModeSelected;
        basket.contactNumber = parcel.readString();
        basket.leadEstimateTimeInMins = parcel.readDouble();
        basket.donation = Donation$$Parcelable.read(
                parcel ,
                context
                                                   );
        basket.tip = parcel.readDouble();
        basket.lastValidationResult = BasketValidationResult$$Parcelable.read(
                parcel ,
                context
                                                                             );
        int asapOrderValue = parcel.readInt();
        boolean asapOrder = false;
        if (asapOrderValue == 1) {
            asapOrder = true;
        }
        basket.isAsapOrder = asapOrder;
        basket.suggestedTipAmount = parcel.readDouble();
        int vendorOnlineValue = parcel.readInt();
        boolean vendorOnline = false;
        if (vendorOnlineValue == 1) {
            vendorOnline = true;
        }
        basket.vendorOnline = vendorOnline;
        basket.coupon = BasketCoupon$$Parcelable.read(
                parcel ,
                context
                                                     );
        basket.suggestedTipPercentage = parcel.readDouble();
        basket.earliestReadyTime = parcel.readString();
        basket.store = Store$$Parcelable.read(
                parcel ,
                context
                                             );
        basket.couponDiscount = parcel.readDouble();
        basket.deliveryFee = parcel.readDouble();
        basket.totalDonations = parcel.readDouble();
        basket.subtotal = parcel.readDouble();
        basket.tipPercentage = parcel.readDouble();
        int initialFavoriteProductsSize = parcel.readInt();
        ArrayList<BasketProduct> initialFavoriteProducts;
        if (initialFavoriteProductsSize < 0) {
            initialFavoriteProducts = null;
        } else {
            initialFavoriteProducts = new ArrayList<BasketProduct>( initialFavoriteProductsSize );
            for (int index = 0; index < initialFavoriteProductsSize; index++) {
                initialFavoriteProducts.add(
                        BasketProduct$$Parcelable.read(
                                parcel ,
                                context
                                                      )
                                           );
            }
        }
        basket.initialFavoriteProducts = initialFavoriteProducts;
        // This is the last list read, and it lines up with the last field written.
        int oloDonationsSize = parcel.readInt();
        ArrayList<BasketDonation> oloDonations;
        if (oloDonationsSize < 0) {
            oloDonations = null;
        } else {
            oloDonations = new ArrayList<BasketDonation>( oloDonationsSize );
            for (int index = 0; index < oloDonationsSize; index++) {
                oloDonations.add(
                        BasketDonation$$Parcelable.read(
                                parcel ,
                                context
                                                       )
                                );
            }
        }
        basket.oloDonations = oloDonations;
        // After all fields are read, the basket is filed under the id from the parcel, so later
        // references to that id resolve to this instance.
        context.put(
                identity ,
                basket
                 );
        return basket;
    }
    /**
     * The basket this wrapper holds, set by the constructor.
     */
    private Basket basket;
}
