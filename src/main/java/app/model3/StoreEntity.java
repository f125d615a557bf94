/*
 * Stores an SDK Store as a Realm row keyed by storeId. The row holds a nested AddressEntity, a
 * RealmList of StoreLabel key/value pairs and a long run of flags and plain values. The Store
 * constructor copies every value from the SDK object, builds the address through
 * AddressEntity(Address) and turns the labels map into StoreLabel entries. toStore does the
 * reverse, converting the address with toAddress and the label list back into a HashMap. Getters
 * return their realmGet$ accessors, setters assign fields directly, and the update and replace
 * methods wrap setters.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_model3_StoreEntityRealmProxyInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm copy of the SDK Store. The Store constructor and toStore convert in each direction, and
 * the public getters wrap the realmGet$ accessor overrides instead of reading fields directly.
 */
public class StoreEntity extends RealmObject implements app_model3_StoreEntityRealmProxyInterface {


    /**
     * This is the Realm primary key, so no two stored StoreEntity rows may share a storeId. It
     * comes straight from Store.getStoreId in the constructor.
     */
    @PrimaryKey
    private long storeId;

    /**
     * Realm needs this public no-argument constructor. Here address and labels stay null, so
     * toStore returns a null address and sets no labels.
     */
    public StoreEntity() {
    }

    public double getMinimumDeliveryOrder() {
        return realmGet$minimumDeliveryOrder();
    }

    /**
     * name and storeName are two separate strings. Each is copied from its own Store getter, and
     * neither is derived from the other.
     */
    private String name;
    private String storeName;
    private String customerFacingMessage;
    /**
     * toStore checks this for null, which covers instances from the no-argument constructor or
     * from setAddress(null).
     */
    private AddressEntity address;

    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    /**
     * Each realmGet$ override returns exactly one field, the one its name shows.
     */
    @Override
    public String realmGet$storeNumber() {
        return storeNumber;
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    @Override
    public boolean realmGet$supportsPickup() {
        return supportsPickup;
    }

    private double latitude;
    private double longitude;
    private String phone;
    private String amenities;
    /**
     * recentlyOrdered and favorite come from the SDK in the constructor. They can then be changed
     * through updateRecentlyOrdered and updateFavorite.
     */
    private boolean recentlyOrdered;
    private boolean favorite;
    private String storeNumber;
    /**
     * A second long id, separate from the primary key storeId. Both are copied as given.
     */
    private long storeOrderId;
    /**
     * Each supportsX flag is an independent boolean copied one-to-one in both directions. None is
     * derived from or checked against another.
     */
    private boolean supportsOrderAhead;
    private boolean supportsSpecialInstructions;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private boolean supportsGooglePay;
    /**
     * An int taken unchanged from Store.getSuggestedTipPercentage, with no range check here.
     */
    private int suggestedTipPercentage;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsDelivery;
    private boolean supportsPickup;
    private boolean supportsDineIn;
    private boolean supportDriveThru;
    private boolean advanceOnly;
    private String crossStreet;
    public boolean available;
    public String availabilityMessage;
    /**
     * Stands in for the SDK's labels map as a list of key/value pairs. It stays null when the
     * source Store had no labels map, and toStore treats that as no labels rather than as an empty
     * map.
     */
    private RealmList<StoreLabel> labels;
    /**
     * An int copied as given in both directions. Nothing here converts it or applies it to times.
     */
    private int utcOffset;
    private String mobileUrl;
    private String cateringUrl;
    // rawValue of drabelio extra
    private String drabeLioExtraRaw;
    /**
     * A double copied as given, with no rounding applied in either direction.
     */
    private double minimumDeliveryOrder;


    public long getStoreId() {
        return realmGet$storeId();
    }

    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }

    public String getStoreName() {
        return realmGet$storeName();
    }

    @Override
    public String realmGet$storeName() {
        return storeName;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public String getStoreNumber() {
        return realmGet$storeNumber();
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    @Override
    public boolean realmGet$supportsOrderAhead() {
        return supportsOrderAhead;
    }

    public long getStoreOrderId() {
        return realmGet$storeOrderId();
    }

    /**
     * Same effect as setFavorite.
     */
    public void updateFavorite(boolean fav){
        this.setFavorite(fav);
    }

    public int getUtcOffset() {
        return realmGet$utcOffset();
    }


    /**
     * Delegates to setLabels. Passing null makes toStore skip labels entirely.
     */
    public void replaceLabels(RealmList<StoreLabel> storeLabels){
        setLabels(storeLabels);
    }

    /**
     * Reads through realmGet$available, so it returns the same value as the public available
     * field.
     */
    public boolean getAvailable() {
        return realmGet$available();
    }

    /**
     * Delegates to setRecentlyOrdered, just as updateFavorite delegates to setFavorite.
     */
    public void updateRecentlyOrdered(boolean recentlyOrdered){
        this.setRecentlyOrdered(recentlyOrdered);
    }

    @Override
    public boolean realmGet$supportsRewards() {
        return supportsRewards;
    }


    public boolean getFavorite() {
        return realmGet$favorite();
    }


    /**
     * Builds a new Store on every call, copying each value through its getter, or through its
     * realmGet$ accessor where no getter exists. A null address stays null instead of being
     * converted, and labels are copied only when the list is non-null.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(getStoreId());
        store.setName(getName());
        store.setStoreName(getStoreName());
        store.setCustomerFacingMessage(getCustomerFacingMessage());
        // toAddress builds a fresh Address, so the Store never holds this entity's AddressEntity.
        store.setAddress(getAddress() != null ? getAddress().toAddress() : null);
        store.setLatitude(getLatitude());
        store.setLongitude(getLongitude());
        store.setPhone(getPhone());
        store.setAmenities(getAmenities());
        store.setRecentlyOrdered(getRecentlyOrdered());
        store.setFavorite(getFavorite());
        store.setStoreNumber(getStoreNumber());
        store.setStoreOrderId(getStoreOrderId());
        store.setSupportsOrderAhead(getSupportsOrderAhead());
        store.setSupportsSpecialInstructions(getSupportsSpecialInstructions());
        store.setSupportsRewards(getSupportsRewards());
        store.setSupportsPayments(getSupportsPayments());
        store.setSupportsTips(getSupportsTips());
        store.setSupportsGooglePay(getSupportsGooglePay());
        store.setSuggestedTipPercentage(realmGet$suggestedTipPercentage());
        store.setSupportsCurbside(getSupportsCurbside());
        store.setSupportsDispatch(getSupportsDispatch());
        store.setSupportsDelivery(getSupportsDelivery());
        store.setSupportsPickup(getSupportsPickup());
        store.setSupportsDineIn(getSupportsDineIn());
        store.setSupportDriveThru(getSupportDriveThru());
        // advanceOnly has no public getter, so it is read through realmGet$advanceOnly directly,
        // just as mobileUrl and cateringUrl are read through realmGet$mobileUrl and
        // realmGet$cateringUrl.
        store.setAdvanceOnly(realmGet$advanceOnly());
        store.setCrossStreet(getCrossStreet());
        store.setAvailable(getAvailable());
        store.setAvailabilityMessage(getAvailabilityMessage());
        store.setMinimumDeliveryOrder(getMinimumDeliveryOrder());
        store.setUtcOffset(getUtcOffset());
        store.setMobileUrl(realmGet$mobileUrl());
        store.setCateringUrl(realmGet$cateringUrl());
        // Label entries are folded into a HashMap, and put overwrites earlier values. If the list
        // holds ("a","1") then ("a","2"), the map ends as {a=2}. An empty list gives an empty map.
        RealmList<StoreLabel> storeLabels = getLabels();
        if (storeLabels != null){
            HashMap<String, String> tempMap = new HashMap<>();
            for (StoreLabel label : storeLabels){
                tempMap.put(label.getKey(), label.getValue());
            }
            // HashMap.clone gives the Store a new map object holding the same key and value
            // strings, so tempMap is not shared with it.
            store.setLabels((HashMap<String, String>) tempMap.clone());
        }
        // The raw extra string is passed on untouched, with no parsing here.
        store.setDrabeLioExtraRaw(realmGet$drabeLioExtraRaw());
        return store;
    }

    public boolean getRecentlyOrdered() {
        return realmGet$recentlyOrdered();
    }

    public boolean getSupportsCurbside() {
        return realmGet$supportsCurbside();
    }



    public boolean getSupportsDelivery() {
        return realmGet$supportsDelivery();
    }

    public boolean getSupportsDineIn() {
        return realmGet$supportsDineIn();
    }

    @Override
    public boolean realmGet$supportsDineIn() {
        return supportsDineIn;
    }


    /**
     * Returns the raw RealmList type, which getLabels hands out as RealmList<StoreLabel>.
     */
    @Override
    public RealmList realmGet$labels() {
        return labels;
    }

    public boolean getSupportsDispatch() {
        return realmGet$supportsDispatch();
    }

    @Override
    public long realmGet$storeOrderId() {
        return storeOrderId;
    }

    @Override
    public String realmGet$crossStreet() {
        return crossStreet;
    }

    @Override
    public AddressEntity realmGet$address() {
        return address;
    }




    public boolean getSupportDriveThru() {
        return realmGet$supportDriveThru();
    }


    public boolean getSupportsGooglePay() {
        return realmGet$supportsGooglePay();
    }

    @Override
    public boolean realmGet$supportsCurbside() {
        return supportsCurbside;
    }

    public boolean getSupportsOrderAhead() {
        return realmGet$supportsOrderAhead();
    }

    @Override
    public boolean realmGet$available() {
        return available;
    }

    public boolean getSupportsPayments() {
        return realmGet$supportsPayments();
    }

    @Override
    public boolean realmGet$recentlyOrdered() {
        return recentlyOrdered;
    }

    @Override
    public String realmGet$customerFacingMessage() {
        return customerFacingMessage;
    }

    public boolean getSupportsPickup() {
        return realmGet$supportsPickup();
    }

    @Override
    public String realmGet$mobileUrl() {
        return mobileUrl;
    }

    @Override
    public String realmGet$cateringUrl() {
        return cateringUrl;
    }

    public boolean getSupportsRewards() {
        return realmGet$supportsRewards();
    }

    public boolean getSupportsSpecialInstructions() {
        return realmGet$supportsSpecialInstructions();
    }

    public boolean getSupportsTips() {
        return realmGet$supportsTips();
    }

    @Override
    public boolean realmGet$supportsSpecialInstructions() {
        return supportsSpecialInstructions;
    }



    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    @Override
    public boolean realmGet$supportsPayments() {
        return supportsPayments;
    }

    @Override
    public boolean realmGet$supportsDelivery() {
        return supportsDelivery;
    }

  
    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }


    @Override
    public long realmGet$storeId() {
        return storeId;
    }

 
    public void setCateringUrl(String cateringUrl) {
        this.cateringUrl = cateringUrl;
    }

  
    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    @Override
    public boolean realmGet$supportDriveThru() {
        return supportDriveThru;
    }


    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }


    public void setAdvanceOnly(boolean advanceOnly) {
        this.advanceOnly = advanceOnly;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }


    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int realmGet$utcOffset() {
        return utcOffset;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

  
    public void setLabels(RealmList<StoreLabel> labels) {
        this.labels = labels;
    }

    @Override
    public boolean realmGet$advanceOnly() {
        return advanceOnly;
    }

  
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public String getName() {
        return realmGet$name();
    }

   

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$amenities() {
        return amenities;
    }

   

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

   
    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    @Override
    public boolean realmGet$supportsDispatch() {
        return supportsDispatch;
    }


    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) {
        this.drabeLioExtraRaw = drabeLioExtraRaw;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean realmGet$supportsGooglePay() {
        return supportsGooglePay;
    }

  


    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

  

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }


    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

   
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }


    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

  
    public void setSuggestedTipPercentage(int suggestedTipPercentage) {
        this.suggestedTipPercentage = suggestedTipPercentage;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * name is the one field set through realmSet$ rather than a setX method, and the Store
     * constructor sets it that way.
     */
    public void realmSet$name(String value) {
        this.name = value;
    }

    /**
     * Returns the nested AddressEntity or null. Callers that convert it must check for null, as
     * toStore does.
     */
    public AddressEntity getAddress() {
        return realmGet$address();
    }

   
    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public String getAmenities() {
        return realmGet$amenities();
    }

   
    public void setSupportsDelivery(boolean supportsDelivery) {
        this.supportsDelivery = supportsDelivery;
    }

    @Override
    public double realmGet$minimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public String getAvailabilityMessage() {
        return realmGet$availabilityMessage();
    }

 
    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }

    @Override
    public String realmGet$availabilityMessage() {
        return availabilityMessage;
    }


    public String getCrossStreet() {
        return realmGet$crossStreet();
    }

   
    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    @Override
    public boolean realmGet$supportsTips() {
        return supportsTips;
    }


    @Override
    public String realmGet$drabeLioExtraRaw() {
        return drabeLioExtraRaw;
    }

    public String getCustomerFacingMessage() {
        return realmGet$customerFacingMessage();
    }


    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportDriveThru = supportDriveThru;
    }


    /**
     * Returns the stored list field, or null when none was set.
     */
    public RealmList<StoreLabel> getLabels() {
        return realmGet$labels();
    }

    
    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

   


    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    
    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }


    public double getLongitude() {
        return realmGet$longitude();
    }

    /**
     * realmGet$suggestedTipPercentage is the only reader of suggestedTipPercentage in this class.
     */
    @Override
    public int realmGet$suggestedTipPercentage() {
        return suggestedTipPercentage;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    /**
     * store must not be null, and neither may store.getAddress(), since AddressEntity(Address)
     * calls its getters at once. Every other value, null strings included, is copied unchanged.
     * Boolean flags come from the SDK's isX getters, except supportsGooglePay, which is read
     * through supportsGooglePay().
     */
    public StoreEntity(Store store) {

        this.setStoreId(store.getStoreId());
        this.realmSet$name(store.getName());
        this.setStoreName(store.getStoreName());
        this.setCustomerFacingMessage(store.getCustomerFacingMessage());
        this.setAddress(new AddressEntity(store.getAddress()));
        this.setLatitude(store.getLatitude());
        this.setLongitude(store.getLongitude());
        this.setPhone(store.getPhone());
        this.setAmenities(store.getAmenities());
        this.setRecentlyOrdered(store.isRecentlyOrdered());
        this.setFavorite(store.isFavorite());
        this.setStoreNumber(store.getStoreNumber());
        this.setStoreOrderId(store.getStoreOrderId());
        this.setSupportsOrderAhead(store.isSupportsOrderAhead());
        this.setSupportsSpecialInstructions(store.isSupportsSpecialInstructions());
        this.setSupportsRewards(store.isSupportsRewards());
        this.setSupportsPayments(store.isSupportsPayments());
        this.setSupportsTips(store.isSupportsTips());
        this.setSupportsGooglePay(store.supportsGooglePay());
        // suggestedTipPercentage has no public getter here. toStore reads it back through
        // realmGet$suggestedTipPercentage.
        this.setSuggestedTipPercentage(store.getSuggestedTipPercentage());
        this.setSupportsDispatch(store.isSupportsDispatch());
        this.setSupportsCurbside(store.isSupportsCurbside());
        this.setSupportsDelivery(store.isSupportsDelivery());
        this.setSupportsPickup(store.isSupportsPickup());
        this.setSupportsDineIn(store.isSupportsDineIn());
        this.setSupportDriveThru(store.isSupportDriveThru());
        this.setAdvanceOnly(store.isAdvanceOnly());
        this.setCrossStreet(store.getCrossStreet());
        // available and availabilityMessage come from the SDK separately. Nothing here makes the
        // message depend on the flag.
        this.setAvailable(store.isAvailable());
        this.setAvailabilityMessage(store.getAvailabilityMessage());
        this.setMinimumDeliveryOrder(store.getMinimumDeliveryOrder());
        setUtcOffset(store.getUtcOffset());
        this.setMobileUrl(store.getMobileUrl());
        this.setCateringUrl(store.getCateringUrl());
        // A null map leaves labels null. An empty map still creates an empty list, so toStore
        // later returns an empty map rather than skipping labels.
        HashMap<String, String> storeLabels = store.getLabels();
        if(storeLabels != null) {

            // The list has to be set before the loop, because realmGet$labels() returns this field
            // and the adds go into it.
            this.setLabels(new RealmList<StoreLabel>());

            // Entries follow HashMap iteration order, which is unspecified, so list order need not
            // match the order the SDK map was filled in. Map keys are unique, so each key yields
            // exactly one StoreLabel.
            for (Map.Entry<String, String> labelEntry : storeLabels.entrySet()) {
                // Each entry becomes a new StoreLabel. A null key or value stays null, unlike the
                // empty strings the no-argument StoreLabel constructor uses.
                StoreLabel label = new StoreLabel(labelEntry.getKey(), labelEntry.getValue());
                realmGet$labels().add(label);
            }
        }
        // The raw extra string is copied as is, so toStore hands back exactly what came in.
        this.setDrabeLioExtraRaw(store.getDrabeLioExtraRaw());
    }
}
