package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.r3_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Realm copy of the SDK Store. The Store constructor and toStore convert in each direction, and
 * the public getters wrap the short-named accessor overrides instead of reading fields directly.
 */
public class StoreEntity extends RealmObject implements r3_2 {


    @PrimaryKey
    private long storeId;

    public StoreEntity() {
    }

    public double getMinimumDeliveryOrder() {
        return u0();
    }

    private String name;
    private String storeName;
    private String customerFacingMessage;
    private AddressEntity address;

    public void setSupportsPickup(boolean supportsPickup) {
        this.supportsPickup = supportsPickup;
    }

    /**
     * Each short-named override returns exactly one field. Check which field it returns before
     * calling it directly, since the names do not show it.
     */
    @Override
    public String B() {
        return storeNumber;
    }

    public String getPhone() {
        return q3();
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    @Override
    public boolean C0() {
        return supportsPickup;
    }

    private double latitude;
    private double longitude;
    private String phone;
    private String amenities;
    private boolean recentlyOrdered;
    private boolean favorite;
    private String storeNumber;
    private long storeOrderId;
    private boolean supportsOrderAhead;
    private boolean supportsSpecialInstructions;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private boolean supportsTips;
    private boolean supportsGooglePay;
    private int suggestedTipPercentage;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsDelivery;
    private boolean supportsPickup;
    private boolean supportsDineIn;
    private boolean supportDriveThru;
    private boolean advanceOnly;
    private String crossStreet;
    /**
     * available and availabilityMessage are public, unlike every other field in this class.
     */
    public boolean available;
    public String availabilityMessage;
    /**
     * Labels are kept as a StoreLabel list and converted to and from the Store's HashMap in
     * toStore and the Store constructor.
     */
    private RealmList<StoreLabel> labels;
    private int utcOffset;
    private String mobileUrl;
    private String cateringUrl;
    // rawValue of drabelio extra
    private String drabeLioExtraRaw;
    private double minimumDeliveryOrder;


    public long getStoreId() {
        return a();
    }

    public void setSupportsSpecialInstructions(boolean supportsSpecialInstructions) {
        this.supportsSpecialInstructions = supportsSpecialInstructions;
    }

    public String getStoreName() {
        return L1();
    }

    @Override
    public String L1() {
        return storeName;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public String getStoreNumber() {
        return B();
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    @Override
    public boolean F0() {
        return supportsOrderAhead;
    }

    public long getStoreOrderId() {
        return O();
    }

    /**
     * Thin wrapper over setFavorite, with the same effect.
     */
    public void updateFavorite(boolean fav){
        this.setFavorite(fav);
    }

    public int getUtcOffset() {
        return f0();
    }


    /**
     * This swaps the list reference; it does not copy the elements of storeLabels.
     */
    public void replaceLabels(RealmList<StoreLabel> storeLabels){
        setLabels(storeLabels);
    }

    public boolean getAvailable() {
        return R();
    }

    /**
     * Thin wrapper over setRecentlyOrdered, with the same effect.
     */
    public void updateRecentlyOrdered(boolean recentlyOrdered){
        this.setRecentlyOrdered(recentlyOrdered);
    }

    @Override
    public boolean I2() {
        return supportsRewards;
    }


    public boolean getFavorite() {
        return f1();
    }


    /**
     * Builds a new Store from the stored fields. A null address gives a null address on the Store,
     * and null labels leave the Store's labels unset.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(getStoreId());
        store.setName(getName());
        store.setStoreName(getStoreName());
        store.setCustomerFacingMessage(getCustomerFacingMessage());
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
        store.setSuggestedTipPercentage(z0());
        store.setSupportsCurbside(getSupportsCurbside());
        store.setSupportsDispatch(getSupportsDispatch());
        store.setSupportsDelivery(getSupportsDelivery());
        store.setSupportsPickup(getSupportsPickup());
        store.setSupportsDineIn(getSupportsDineIn());
        store.setSupportDriveThru(getSupportDriveThru());
        // advanceOnly has no public getter, so it is read through g0 directly, just as mobileUrl
        // and cateringUrl are read through T0 and N2.
        store.setAdvanceOnly(g0());
        store.setCrossStreet(getCrossStreet());
        store.setAvailable(getAvailable());
        store.setAvailabilityMessage(getAvailabilityMessage());
        store.setMinimumDeliveryOrder(getMinimumDeliveryOrder());
        store.setUtcOffset(getUtcOffset());
        store.setMobileUrl(T0());
        store.setCateringUrl(N2());
        RealmList<StoreLabel> storeLabels = getLabels();
        // An empty label list still produces an empty map on the Store.
        if (storeLabels != null){
            HashMap<String, String> tempMap = new HashMap<>();
            for (StoreLabel label : storeLabels){
                // Duplicate keys collapse, and the later label wins: ("a","1") then ("a","2")
                // gives {"a"="2"}.
                tempMap.put(label.getKey(), label.getValue());
            }
            // clone makes a shallow copy, so the Store gets its own map that shares the same key
            // and value strings.
            store.setLabels((HashMap<String, String>) tempMap.clone());
        }
        store.setDrabeLioExtraRaw(w2());
        return store;
    }

    public boolean getRecentlyOrdered() {
        return S();
    }

    public boolean getSupportsCurbside() {
        return Q2();
    }



    public boolean getSupportsDelivery() {
        return Y2();
    }

    public boolean getSupportsDineIn() {
        return N1();
    }

    @Override
    public boolean N1() {
        return supportsDineIn;
    }


    @Override
    public RealmList N() {
        return labels;
    }

    public boolean getSupportsDispatch() {
        return k2();
    }

    @Override
    public long O() {
        return storeOrderId;
    }

    @Override
    public String O0() {
        return crossStreet;
    }

    @Override
    public AddressEntity O1() {
        return address;
    }




    public boolean getSupportDriveThru() {
        return b0();
    }


    public boolean getSupportsGooglePay() {
        return m2();
    }

    @Override
    public boolean Q2() {
        return supportsCurbside;
    }

    public boolean getSupportsOrderAhead() {
        return F0();
    }

    @Override
    public boolean R() {
        return available;
    }

    public boolean getSupportsPayments() {
        return Y1();
    }

    @Override
    public boolean S() {
        return recentlyOrdered;
    }

    @Override
    public String S1() {
        return customerFacingMessage;
    }

    public boolean getSupportsPickup() {
        return C0();
    }

    @Override
    public String T0() {
        return mobileUrl;
    }

    @Override
    public String N2() {
        return cateringUrl;
    }

    public boolean getSupportsRewards() {
        return I2();
    }

    public boolean getSupportsSpecialInstructions() {
        return Z2();
    }

    public boolean getSupportsTips() {
        return w0();
    }

    @Override
    public boolean Z2() {
        return supportsSpecialInstructions;
    }



    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    @Override
    public boolean Y1() {
        return supportsPayments;
    }

    @Override
    public boolean Y2() {
        return supportsDelivery;
    }

  
    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }


    @Override
    public long a() {
        return storeId;
    }

 
    public void setCateringUrl(String cateringUrl) {
        this.cateringUrl = cateringUrl;
    }

  
    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    @Override
    public boolean b0() {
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
    public int f0() {
        return utcOffset;
    }

    @Override
    public boolean f1() {
        return favorite;
    }

  
    public void setLabels(RealmList<StoreLabel> labels) {
        this.labels = labels;
    }

    @Override
    public boolean g0() {
        return advanceOnly;
    }

  
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    /**
     * name is read through the realmGet$ accessor rather than a plain field getter.
     */
    public String getName() {
        return realmGet$name();
    }

   

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String i3() {
        return amenities;
    }

   

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

   
    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    @Override
    public boolean k2() {
        return supportsDispatch;
    }


    public void setDrabeLioExtraRaw(String drabeLioExtraRaw) {
        this.drabeLioExtraRaw = drabeLioExtraRaw;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean m2() {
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
    public double p() {
        return latitude;
    }

   
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    @Override
    public String q3() {
        return phone;
    }


    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

  
    public void setSuggestedTipPercentage(int suggestedTipPercentage) {
        this.suggestedTipPercentage = suggestedTipPercentage;
    }

    /**
     * name uses a realmGet$ and realmSet$ pair instead of a setName method, and the Store
     * constructor writes it through realmSet$name.
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public AddressEntity getAddress() {
        return O1();
    }

   
    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public String getAmenities() {
        return i3();
    }

   
    public void setSupportsDelivery(boolean supportsDelivery) {
        this.supportsDelivery = supportsDelivery;
    }

    @Override
    public double u0() {
        return minimumDeliveryOrder;
    }

    public String getAvailabilityMessage() {
        return v0();
    }

 
    public void setSupportsDineIn(boolean supportsDineIn) {
        this.supportsDineIn = supportsDineIn;
    }

    @Override
    public String v0() {
        return availabilityMessage;
    }


    public String getCrossStreet() {
        return O0();
    }

   
    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    @Override
    public boolean w0() {
        return supportsTips;
    }


    @Override
    public String w2() {
        return drabeLioExtraRaw;
    }

    public String getCustomerFacingMessage() {
        return S1();
    }


    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportDriveThru = supportDriveThru;
    }


    public RealmList<StoreLabel> getLabels() {
        return N();
    }

    
    public void setSupportsGooglePay(boolean supportsGooglePay) {
        this.supportsGooglePay = supportsGooglePay;
    }

    public double getLatitude() {
        return p();
    }

   


    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    
    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }


    public double getLongitude() {
        return A();
    }

    /**
     * z0 is the only reader of suggestedTipPercentage in this class.
     */
    @Override
    public int z0() {
        return suggestedTipPercentage;
    }

    @Override
    public double A() {
        return longitude;
    }

    /**
     * store must be non-null. store.getAddress() must also be non-null, because the AddressEntity
     * constructor calls its getters directly.
     */
    public StoreEntity(Store store) {

        this.setStoreId(store.getStoreId());
        this.realmSet$name(store.getName());
        this.setStoreName(store.getStoreName());
        this.setCustomerFacingMessage(store.getCustomerFacingMessage());
        // Each construction makes a new AddressEntity, even when an equal address already exists.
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
        this.setSuggestedTipPercentage(store.getSuggestedTipPercentage());
        this.setSupportsDispatch(store.isSupportsDispatch());
        this.setSupportsCurbside(store.isSupportsCurbside());
        this.setSupportsDelivery(store.isSupportsDelivery());
        this.setSupportsPickup(store.isSupportsPickup());
        this.setSupportsDineIn(store.isSupportsDineIn());
        this.setSupportDriveThru(store.isSupportDriveThru());
        this.setAdvanceOnly(store.isAdvanceOnly());
        this.setCrossStreet(store.getCrossStreet());
        this.setAvailable(store.isAvailable());
        this.setAvailabilityMessage(store.getAvailabilityMessage());
        this.setMinimumDeliveryOrder(store.getMinimumDeliveryOrder());
        setUtcOffset(store.getUtcOffset());
        this.setMobileUrl(store.getMobileUrl());
        this.setCateringUrl(store.getCateringUrl());
        // Null labels leave the labels field unset. Otherwise a fresh list replaces whatever was
        // there.
        HashMap<String, String> storeLabels = store.getLabels();
        if(storeLabels != null) {

            // The list has to be set before the loop, because N() returns this field and the adds
            // go into it.
            this.setLabels(new RealmList<StoreLabel>());

            for (Map.Entry<String, String> labelEntry : storeLabels.entrySet()) {
                StoreLabel label = new StoreLabel(labelEntry.getKey(), labelEntry.getValue());
                // Labels are appended in HashMap iteration order, not the order the map was
                // filled.
                N().add(label);
            }
        }
        this.setDrabeLioExtraRaw(store.getDrabeLioExtraRaw());
    }
}
