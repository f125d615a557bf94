/*
 * Packs a Store into an Android Parcel and rebuilds it, as a Parcelable wrapper around a single
 * Store. write emits an identity int and then, the first time an instance is seen, every field in
 * one fixed order; read consumes the same slots in the same order. A shared IdentityCollection
 * lets a Store, or a nested StoreSchedule, Disclaimer or Address, that appears twice in one parcel
 * be written once and referenced by id afterwards. Private flags that have no matching accessor
 * are read and set through InjectionUtil reflection.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Store$$Parcelable
        implements Parcelable, ParcelWrapper<Store>
{

    /**
     * The wrapped Store; writeToParcel serializes it and getParcel hands it back after
     * createFromParcel has rebuilt it.
     */
    private Store store;

    /**
     * Android finds this static CREATOR field by name to rebuild the wrapper; createFromParcel
     * leaves all field decoding to read.
     */
    public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Creator<Store$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel starts with a fresh IdentityCollection, so instance ids are only meaningful
            // within one parcel.
            return new Store$$Parcelable(Store$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Store$$Parcelable[] newArray(int size) {
            // Only allocates the array; its slots stay null for the framework to fill.
            return new Store$$Parcelable[size] ;
        }
    }
            ;

    public Store$$Parcelable(Store store) {
        this.store = store;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing also starts from an empty context, so a Store already written into another
        // parcel is still written in full here.
        write(store, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first and, the first time this Store is met in the context, every
     * field in a fixed order that read consumes slot for slot; adding, dropping or reordering a
     * write here without the same change in read shifts every later value.
     */
    public static void write(Store store, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context .getKey(store);
        // getKey returns -1 for an instance not yet in the context; a Store met again in the same
        // parcel is written as just its id, and read then returns the instance it already built.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = context .put(store);
            parcel .writeInt(identity);
            // A count of -1 stands for a null map and 0 for an empty one, so read can restore
            // either; a map with two entries writes 2, then key, schedule, key, schedule.
            if (store.storeScheduleMap == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(store.storeScheduleMap.size());
                for (Map.Entry<String, StoreSchedule> entry : store.storeScheduleMap.entrySet()) {
                    parcel .writeString(entry.getKey());
                    // Each schedule goes through its own writer with the same context, so a shared
                    // instance keeps one id across the whole graph.
                    StoreSchedule$$Parcelable.write(entry.getValue(), parcel, flags, context);
                }
            }
            // Private fields without a matching accessor are read reflectively
            parcel .writeInt(InjectionUtil.getField(Boolean.TYPE, Store.class, store, "isAdvanceOnly") ? 1 : 0);
            // Booleans travel as 1 or 0 ints; read tests for == 1, so any other int comes back
            // false.
            parcel .writeInt(store.isSupportsPayments() ? 1 : 0);
            parcel .writeString(store.getAmenities());
            parcel .writeInt(store.isSupportsSpecialInstructions() ? 1 : 0);
            parcel .writeInt(store.isAvailable() ? 1 : 0);
            parcel .writeString(store.getStoreNumber());
            parcel .writeInt(store.isSupportsOrderAhead() ? 1 : 0);
            parcel .writeInt(store.isSupportDriveThru() ? 1 : 0);
            parcel .writeDouble(store.getDistance());
            // Read restores this slot through setSupportsDelivery rather than reflection; both
            // reach the isSupportsDelivery field.
            parcel .writeInt(InjectionUtil.getField(Boolean.TYPE, Store.class, store, "isSupportsDelivery") ? 1 : 0);
            parcel .writeDouble(store.getLatitude());
            // isAdvanceOnly() reads the same field written reflectively earlier, so the flag takes
            // two slots; read consumes both, the second through setAdvanceOnly, so neither slot
            // can be removed alone.
            parcel .writeInt(store.isAdvanceOnly() ? 1 : 0);
            parcel .writeInt(store.isSupportsCurbside() ? 1 : 0);
            parcel .writeInt(store.getAdvanceOrderDays());
            if (store.getDisclaimers() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(store.getDisclaimers().size());
                for (Disclaimer disclaimer : store.getDisclaimers()) {
                    Disclaimer$$Parcelable.write(disclaimer, parcel, flags, context);
                }
            }
            parcel .writeInt(store.isSupportsRewards() ? 1 : 0);
            parcel .writeInt(store.supportsGooglePay() ? 1 : 0);
            parcel .writeString(store.getDrabeLioExtraRaw());
            parcel .writeString(store.getStoreName());
            parcel .writeString(store.getMobileUrl());
            parcel .writeInt(InjectionUtil.getField(Boolean.TYPE, Store.class, store, "isSupportsPickup") ? 1 : 0);
            parcel .writeString(store.getSlug());
            parcel .writeDouble(store.getLongitude());
            parcel .writeInt(store.isSupportsTips() ? 1 : 0);
            parcel .writeString(store.getAvailabilityMessage());
            // The address sits between availabilityMessage and utcOffset; read must call
            // Address$$Parcelable.read at that same position.
            Address$$Parcelable.write(store.getAddress(), parcel, flags, context);
            parcel .writeInt(store.getUtcOffset());
            parcel .writeInt(store.getSuggestedTipPercentage());
            parcel .writeDouble(store.getMinimumDeliveryOrder());
            // The id is 64-bit and written with writeLong; read must use readLong in the matching
            // slot or every later value is read from the wrong bytes.
            parcel .writeLong(store.getStoreId());
            // Same -1 null marker as the schedule map; keys and values alternate as plain strings.
            if (store.getLabels() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(store.getLabels().size());
                for (Map.Entry<String, String> entry : store.getLabels().entrySet()) {
                    parcel .writeString(entry.getKey());
                    parcel .writeString(entry.getValue());
                }
            }
            parcel .writeInt(store.isSupportsDineIn() ? 1 : 0);
            parcel .writeInt(store.isRecentlyOrdered() ? 1 : 0);
            parcel .writeLong(store.getStoreOrderId());
            parcel .writeString(store.getPhone());
            parcel .writeString(store.getName());
            // The attribute list uses the -1 marker too, so a null list and an empty list stay
            // distinct after the round trip.
            if (store.getAttributes() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(store.getAttributes().size());
                for (String attribute : store.getAttributes()) {
                    parcel .writeString(attribute);
                }
            }
            parcel .writeString(store.getCrossStreet());
            parcel .writeString(store.getCustomerFacingMessage());
            parcel .writeInt(store.isSupportsDispatch() ? 1 : 0);
            parcel .writeInt(store.isFavorite() ? 1 : 0);
            // cateringUrl is the last slot, so read's final field read must also be cateringUrl.
            parcel .writeString(store.getCateringUrl());
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return  0;
    }

    @Override
    public Store getParcel() {
        return store;
    }

    @SuppressWarnings({
            "unchecked",
            "deprecation"
    })
    public static Store read(Parcel parcel, IdentityCollection context) {
        // The first int is the identity from write: either a reference to an instance already
        // decoded in this context or the start of a new one.
        int identity = parcel .readInt();
        if (context .containsKey(identity)) {
            // A reserved but unfilled id means this Store is referenced while its own fields are
            // still being read; this path cannot resolve that, so it fails rather than return a
            // half-built object.
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Store) context .get(identity);
        }
        // Reserve a slot so nested references can detect an in-progress instance
        int reservation = context .reserve();
        // The no-arg constructor's defaults are all overwritten below, and a -1 schedule count
        // replaces the default empty storeScheduleMap with null.
        Store store = new Store();
        // Putting the new instance under the reserved key before nested objects are read lets a
        // nested reference back to this Store find it.
        context .put(reservation, store);
        int scheduleCount = parcel .readInt();
        HashMap<String, StoreSchedule> scheduleMap;
        if (scheduleCount < 0) {
            scheduleMap = null;
        } else {
            // MapsUtil derives the capacity from the known count so filling the map does not
            // resize it.
            scheduleMap = new HashMap<String, StoreSchedule> (MapsUtil.initialHashMapCapacity(scheduleCount));
            for (int i = 0; i < scheduleCount; i ++) {
                String key = parcel .readString() ;
                StoreSchedule value = StoreSchedule$$Parcelable.read(parcel, context);
                scheduleMap .put(key, value);
            }
        }
        // storeScheduleMap is public, so it is assigned directly with no setter.
        store.storeScheduleMap = scheduleMap;
        boolean advanceOnly = parcel .readInt() == 1;
        // Set reflectively to match the reflective getField in write; setAdvanceOnly below sets
        // the same field again from the later slot.
        InjectionUtil.setField(Store.class, store, "isAdvanceOnly", advanceOnly);
        store.setSupportsPayments(parcel .readInt() == 1);
        store.setAmenities(parcel .readString());
        store.setSupportsSpecialInstructions(parcel .readInt() == 1);
        store.setAvailable(parcel .readInt() == 1);
        store.setStoreNumber(parcel .readString());
        store.setSupportsOrderAhead(parcel .readInt() == 1);
        store.setSupportDriveThru(parcel .readInt() == 1);
        store.setDistance(parcel .readDouble());
        store.setSupportsDelivery(parcel .readInt() == 1);
        store.setLatitude(parcel .readDouble());
        store.setAdvanceOnly(parcel .readInt() == 1);
        store.setSupportsCurbside(parcel .readInt() == 1);
        store.setAdvanceOrderDays(parcel .readInt());
        int disclaimerCount = parcel .readInt();
        java.util.List<Disclaimer> disclaimers;
        if (disclaimerCount < 0) {
            disclaimers = null;
        } else {
            // The list is sized exactly to the decoded count; a negative count yields null rather
            // than an empty list.
            disclaimers = new ArrayList<Disclaimer>(disclaimerCount);
            for (int i = 0; i < disclaimerCount; i ++) {
                Disclaimer value = Disclaimer$$Parcelable.read(parcel, context);
                disclaimers .add(value);
            }
        }
        store.setDisclaimers(disclaimers);
        store.setSupportsRewards(parcel .readInt() == 1);
        store.setSupportsGooglePay(parcel .readInt() == 1);
        store.setDrabeLioExtraRaw(parcel .readString());
        store.setStoreName(parcel .readString());
        store.setMobileUrl(parcel .readString());
        store.setSupportsPickup(parcel .readInt() == 1);
        store.setSlug(parcel .readString());
        store.setLongitude(parcel .readDouble());
        store.setSupportsTips(parcel .readInt() == 1);
        store.setAvailabilityMessage(parcel .readString());
        // Shares the context, so an Address already decoded earlier in this parcel comes back as
        // the same instance.
        store.setAddress(Address$$Parcelable.read(parcel, context));
        store.setUtcOffset(parcel .readInt());
        store.setSuggestedTipPercentage(parcel .readInt());
        store.setMinimumDeliveryOrder(parcel .readDouble());
        store.setStoreId(parcel .readLong());
        int labelCount = parcel .readInt();
        HashMap<String, String> labels;
        if (labelCount < 0) {
            labels = null;
        } else {
            labels = new HashMap<String, String> (MapsUtil.initialHashMapCapacity(labelCount));
            for (int i = 0; i < labelCount; i ++) {
                String key = parcel .readString() ;
                String value = parcel .readString() ;
                labels .put(key, value);
            }
        }
        store.setLabels(labels);
        store.setSupportsDineIn(parcel .readInt() == 1);
        store.setRecentlyOrdered(parcel .readInt() == 1);
        store.setStoreOrderId(parcel .readLong());
        store.setPhone(parcel .readString());
        store.setName(parcel .readString());
        int attributeCount = parcel .readInt();
        java.util.List<String> attributes;
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new ArrayList<String>(attributeCount);
            for (int i = 0; i < attributeCount; i ++) {
                String attribute = parcel .readString() ;
                attributes .add(attribute);
            }
        }
        store.setAttributes(attributes);
        store.setCrossStreet(parcel .readString());
        store.setCustomerFacingMessage(parcel .readString());
        store.setSupportsDispatch(parcel .readInt() == 1);
        store.setFavorite(parcel .readInt() == 1);
        store.setCateringUrl(parcel .readString());
        // Storing the Store under the id read from the parcel lets later occurrences of that id in
        // the same parcel resolve to this instance through context.get.
        context .put(identity, store);
        return store;
    }

}
