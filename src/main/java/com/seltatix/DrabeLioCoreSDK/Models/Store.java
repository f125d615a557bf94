/*
 * Holds one store's details and capability flags, and travels between Android components through
 * Store$$Parcelable, which reads its private flags and schedule map, and through Java
 * serialization. Amenities arrive as one comma-separated string that getAmenitiesArray sorts and
 * getSupportedAmenities turns into StoreFeature values, which in turn drive isITPStore,
 * isMobileDealStore and isTippingEnabled. A DeliveryMode is mapped to a LegacyDeliveryMode whose
 * string form keys the labels map and whose val keys storeScheduleMap. applySecondaryStore
 * overlays ordering flags from another Store onto this one, and equality rests only on storeId and
 * storeNumber.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.location.Location;
import android.text.TextUtils;

import com.seltatix.drabelio.core.api.DeliveryMode;

import app.drabelio.model.Store2;

import app.model2.LegacyDeliveryMode;
import app.model2.OrderType;
import app.model2.StoreFeature;

import app.store.StoreManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

import rx.functions.Func1;

@Parcel
public class Store implements Store2, Serializable {
    /**
     * Sentinel for a store with no order id; it seeds storeOrderId.
     */
    public static final long STORE_NO_ORDER_ID = -1;

    /**
     * Public so it can be read directly; it may be null, and setAttributes keeps the caller's list
     * rather than copying it.
     */
    public List<String> attributes;
    private String drabeLioExtraRaw;
    private int advanceOrderDays;
    private long storeId;
    private String name;
    private String storeName;
    private Address address;
    private double latitude;
    private double longitude;
    private String phone;
    /**
     * Starts as an empty string because getAmenitiesArray calls isEmpty on it, so setAmenities
     * must not be given null for that method and its callers to work.
     */
    private String amenities = "";
    private List<Disclaimer> disclaimers;
    private boolean recentlyOrdered;
    private boolean isFavorite;
    private String slug;
    private double distance;
    private String customerFacingMessage;
    private String storeNumber;
    /**
     * Stays STORE_NO_ORDER_ID until applySecondaryStore() or setStoreOrderId() replaces it.
     */
    private long storeOrderId = STORE_NO_ORDER_ID;
    private boolean supportsOrderAhead;
    private boolean supportsSpecialInstructions;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private int suggestedTipPercentage;
    private boolean supportsDispatch;
    private boolean supportsCurbside;

    private boolean supportsDriveThru;
    private boolean supportsDineIn;
    private boolean isSupportsDelivery;
    private boolean supportsGooglePay;
    /**
     * Defaults to true, so a store built with the no-arg constructor counts as available until
     * told otherwise.
     */
    private boolean isAvailable = true;
    private int utcOffset;
    private String mobileUrl;
    private boolean isAdvanceOnly;
    private String availabilityMessage;
    private HashMap<String, String> labels;

    private double minimumDeliveryOrder;
    /**
     * Keyed by order-type strings; it starts empty but becomes null when a parcel carries a -1
     * count, which isStoreScheduleAvailable tolerates and getStoreSchedule does not.
     */
    public HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();
    private boolean isSupportsPickup;
    private String cateringUrl;
    private String crossStreet;
    static final String orderingTag = "OrderAhead";
    static final String rewardsTag = "Rewards";
    static final String paymentsTag = "GiftCard";

    /**
     * Scans every LegacyDeliveryMode and compares its deliveryModeType with equals; an input that
     * matches none falls through to LegacyDeliveryMode.Unknown rather than null.
     */
    private static LegacyDeliveryMode mapDeliveryMode(DeliveryMode deliveryMode) {
        for (LegacyDeliveryMode mode : LegacyDeliveryMode.values()) {
            if (mode.deliveryModeType.equals(deliveryMode)) {
                return mode;
            }
        }
        return LegacyDeliveryMode.Unknown;
    }

    public void addStoreSchedule(String key, StoreSchedule schedule) {
        // A second schedule under the same key replaces the first.
        storeScheduleMap.put(key, schedule);
    }

    /**
     * Pairs schedules with order types purely by position: element i goes under
     * OrderType.values()[i].val, so two schedules land under the first two order types' keys. An
     * array longer than OrderType.values() throws ArrayIndexOutOfBoundsException partway, after
     * the earlier entries are stored, and entries under other keys stay in place.
     */
    public void addStoreSchedules(StoreSchedule[] storeScheduleArray) {
        OrderType[] orderTypeArray = OrderType.values();
        for (int i = 0; i < storeScheduleArray.length; i++) {
            storeScheduleMap.put(orderTypeArray[i].val, storeScheduleArray[i]);
        }
    }

    /**
     * Copies the tips, dispatch, curbside, drive-thru, dine-in, delivery, order-ahead and
     * special-instruction flags, storeOrderId, labels, availability, advanceOrderDays, utcOffset
     * and the customer-facing message from secondary; id, name, location and amenities stay this
     * store's own.
     */
    public void applySecondaryStore(Store secondary) {
        this.supportsTips = secondary.supportsTips;
        this.supportsDispatch = secondary.supportsDispatch;
        this.supportsCurbside = secondary.supportsCurbside;
        this.supportsDriveThru = secondary.supportsDriveThru;
        this.supportsDineIn = secondary.supportsDineIn;
        this.isSupportsDelivery = secondary.isSupportsDelivery;
        this.storeOrderId = secondary.storeOrderId;
        // HashMap.clone is shallow, so this store gets its own map over the same String entries
        // and later puts on one map do not reach the other; secondary must have non-null labels or
        // getLabels().clone() throws NullPointerException.
        this.labels = (HashMap<String, String>) secondary.getLabels().clone();

        this.isAvailable = secondary.isAvailable;
        this.supportsOrderAhead = secondary.supportsOrderAhead;
        this.supportsSpecialInstructions = secondary.supportsSpecialInstructions;
        this.advanceOrderDays = secondary.advanceOrderDays;
        this.utcOffset = secondary.utcOffset;
        this.customerFacingMessage = secondary.getCustomerFacingMessage();

    }

    public Boolean isRecent() {
        return null;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    /**
     * String form of the numeric id, so a storeId of 42 gives "42".
     */
    @Override
    public String getId() {
        return Long.toString(storeId);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String value) {
        amenities = value;
    }

    public String[] getAmenitiesArray() {
        // The empty case needs this guard because "".split(",") yields one empty element, not
        // none.
        if (amenities.isEmpty())
            return new String[]{};
        // Splitting does not trim, so "b, a" gives "b" and " a"; the sort is lexicographic, so
        // "beta,alpha" becomes ["alpha", "beta"].
        String[] amenityArray = amenities.split(",");
        Arrays.sort(amenityArray);
        return amenityArray;
    }

    public boolean isITPStore() {
        // Recomputed from the amenities string on every call, as in isMobileDealStore and
        // isTippingEnabled.
        return getSupportedAmenities().contains(StoreFeature.MobileOrderingRewards);
    }

    public boolean isMobileDealStore() {
        return getSupportedAmenities().contains(StoreFeature.MobileDeals);
    }

    public String getDeliveryModeDescription(DeliveryMode deliveryMode) {
        // The label key is "handoffmode_" followed by the mapped mode's string form; labels must
        // be non-null here, unlike getLabel, which falls back to an empty string.
        String key = "handoffmode_" + mapDeliveryMode(deliveryMode);
        return labels.get(key);
    }

    public List<StoreFeature> getSupportedAmenities() {
        List<StoreFeature> amenityList = new ArrayList<>();
        String[] features = getAmenitiesArray();
        for (String amenity : features) {
            // Names that StoreFeature.fromString maps to Unknown are dropped, so the list can be
            // shorter than the amenity array; its order follows the sorted strings.
            StoreFeature supportedAmenity = StoreFeature.fromString(amenity);
            if (supportedAmenity != StoreFeature.Unknown)
                amenityList.add(supportedAmenity);
        }
        return amenityList;
    }

    public String nameAndAddress() {
        // address must be non-null; name is concatenated as it is, so a null name prints as
        // "null".
        return name + "\n" + address.getDescription();
    }

    /**
     * @return if the state is NOT Texas, return false. Else, true.
     */
    public boolean isTexasStore() {
        if (address != null) {
            String state = address.getState();
            // Matches either the abbreviation or the full state name without regard to case; a
            // null state also gives false.
            return state != null && (state.equalsIgnoreCase("tx") || state.equalsIgnoreCase("texas"));
        }
        return false;
    }

    public double metersToLocation(Location location) {
        // A null location yields 0, the same as a store at the exact spot, so the result alone
        // cannot tell the two apart.
        if (location == null) {
            return 0;
        }
        // Location.distanceTo returns a float in meters, widened to double here.
        return getLocation().distanceTo(location);
    }

    public double kiloMetersToLocation(Location location) {
        if (location == null) {
            return 0;
        }
        // The same meter distance, divided by StoreManager.metersPerKm.
        return getLocation().distanceTo(location) / StoreManager.metersPerKm;
    }

    public double milesToLocation(Location location) {
        // Goes through metersToLocation, so a null location gives 0 miles.
        return metersToLocation(location) / StoreManager.metersPerMile;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Location getLocation() {
        // A new Location on every call with only latitude and longitude set; the provider string
        // is just a label.
        Location merchantLoc = new Location("Location");
        merchantLoc.setLatitude(this.latitude);
        merchantLoc.setLongitude(this.longitude);
        return merchantLoc;
    }

    public StoreSchedule getStoreSchedule(String key) {
        return storeScheduleMap.get(key);
    }

    public String getLabel(String key) {
        // Returns "" when labels is null or lacks the key; a key present with a null value still
        // returns null.
        return labels != null && labels.containsKey(key) ? labels.get(key) : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a Store.
        if (o == null || getClass() != o.getClass()) return false;

        Store store = (Store) o;

        // Equality uses only storeId and storeNumber, with two null numbers counted equal, so two
        // snapshots of one store with different flags or names compare equal.
        if (storeId != store.storeId) return false;
        return storeNumber != null ? storeNumber.equals(store.storeNumber) : store.storeNumber == null;

    }

    @Override
    public int hashCode() {
        // Folds the long's high 32 bits into its low 32 as Long.hashCode does, then mixes in
        // storeNumber, which keeps hashCode consistent with equals.
        int result = (int) (storeId ^ (storeId >>> 32));
        result = 31 * result + (storeNumber != null ? storeNumber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out storeName, slug, mobileUrl, cateringUrl, isAdvanceOnly
        // and isSupportsPickup.
        return "Store{" +
                "storeId=" + storeId +
                ", name='" + name + '\'' +
                ", address=" + address +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", phone='" + phone + '\'' +
                ", amenities='" + amenities + '\'' +
                ", disclaimers=" + disclaimers +
                ", recentlyOrdered=" + recentlyOrdered +
                ", isFavorite=" + isFavorite +
                ", advanceOrderDays=" + advanceOrderDays +
                ", utcOffset=" + utcOffset +
                ", customerFacingMessage='" + customerFacingMessage + '\'' +
                ", storeNumber='" + storeNumber + '\'' +
                ", storeOrderId=" + storeOrderId +
                ", supportsOrderAhead=" + supportsOrderAhead +
                ", supportsSpecialInstructions=" + supportsSpecialInstructions +
                ", supportsRewards=" + supportsRewards +
                ", supportsPayments=" + supportsPayments +
                ", supportsTips=" + supportsTips +
                ", suggestedTipPercentage=" + suggestedTipPercentage +
                ", supportsDispatch=" + supportsDispatch +
                ", supportsCurbside=" + supportsCurbside +
                ", supportsDriveThru=" + supportsDriveThru +
                ", supportsDineIn=" + supportsDineIn +
                ", supportsDelivery=" + isSupportsDelivery +
                ", supportsGooglePay=" + supportsGooglePay +
                ", isAvailable=" + isAvailable +
                ", availabilityMessage='" + availabilityMessage + '\'' +
                ", labels=" + labels +
                ", attributes=" + attributes +
                ", crossStreet='" + crossStreet + '\'' +
                ", minimumDeliveryOrder=" + minimumDeliveryOrder +
                ", distance=" + distance +
                ", storeScheduleMap=" + storeScheduleMap +
                ", drabeLioExtraRaw=" + drabeLioExtraRaw +
                '}';
    }

    public StoreSchedule getStoreSchedule(DeliveryMode deliveryMode) {
        // Looks up by the mapped mode's val, so it finds a schedule only if one was stored under
        // that same string; a null storeScheduleMap, possible after a parcel read, throws
        // NullPointerException here.
        return getStoreSchedule(mapDeliveryMode(deliveryMode).val);
    }

    public void applyDisclaimers(List<Disclaimer> disclaimers) {
        // Keeps the caller's list reference, just as setDisclaimers does.
        this.disclaimers = disclaimers;
    }

    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public String getDisclaimer() {
        // Maps each Disclaimer to its text and joins the texts with no separator, synchronously
        // through toBlocking; texts "A" and "B" give "AB", and an empty or null list gives "".
        return disclaimers != null ? TextUtils.join("", Observable.from(this.disclaimers)
                .map(new Func1<Disclaimer, String>() {
                    @Override
                    public String call(Disclaimer disclaimer) {
                        return disclaimer.getDisclaimer();
                    }
                })
                .toList()
                .toBlocking()
                .first()) : "";
    }

    public long getStoreId() {
        return storeId;
    }

    public String getSlug() {
        return slug;
    }

    public String getCateringUrl() {
        return cateringUrl;
    }

    public double getDistance() {
        return distance;
    }

    public double getMinimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public int getSuggestedTipPercentage() {
        return suggestedTipPercentage;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isAdvanceOnly() {
        return isAdvanceOnly;
    }


    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }


    public boolean supportsGooglePay() {
        return supportsGooglePay;
    }

    public boolean isSupportsSpecialInstructions() {
        return supportsSpecialInstructions;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    public String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public boolean isSupportsDineIn() {
        return supportsDineIn;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public boolean isSupportDriveThru() {
        return supportsDriveThru;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean isSupportsDelivery() {
        return isSupportsDelivery;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public boolean isStoreScheduleAvailable() {
        // Null-safe: false both for a null map and for an empty one.
        return storeScheduleMap != null && !storeScheduleMap.isEmpty();
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isTippingEnabled() {
        // Derived from the amenities string and separate from the supportsTips flag that
        // applySecondaryStore and the parcel carry.
        return getSupportedAmenities().contains(StoreFeature.Tipping);
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public boolean isSupportsPickup() {
        return isSupportsPickup;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getDrabeLioExtraRaw() {
        return drabeLioExtraRaw;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public HashMap<String, String> getLabels() {
        // Returns the live map, not a copy, so changes through it affect getLabel and
        // getDeliveryModeDescription.
        return labels;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) {
        this.drabeLioExtraRaw = drabeLioExtraRaw;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setCateringUrl(String cateringUrl) {
        this.cateringUrl = cateringUrl;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public void setSuggestedTipPercentage(int suggestedTipPercentage) {
        this.suggestedTipPercentage = suggestedTipPercentage;
    }

    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    /**
     * Sets the same field that Store$$Parcelable also sets reflectively during read.
     */
    public void setAdvanceOnly(boolean advanceOnly) {
        isAdvanceOnly = advanceOnly;
    }


    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }


    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }


    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void setSupportDriveThru(boolean supportsDriveThru) {
        this.supportsDriveThru = supportsDriveThru;
    }

    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }

    /**
     * Writes the isSupportsDelivery field, which Store$$Parcelable reads reflectively when
     * writing.
     */
    public void setSupportsDelivery(boolean supportsDelivery) {
        this.isSupportsDelivery = supportsDelivery;
    }

    public void setSupportsPickup(boolean pickup) {
        // Backs the isSupportsPickup field, which Store$$Parcelable likewise reads reflectively.
        this.isSupportsPickup = pickup;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setLabels(HashMap<String, String> labels) {
        // Stores the caller's map reference; null is accepted here but makes
        // getDeliveryModeDescription throw, and makes applySecondaryStore throw when this store is
        // passed in as secondary.
        this.labels = labels;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

}
