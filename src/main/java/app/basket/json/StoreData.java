/*
 * Reads one store JSON object into flat fields and, through toStore, copies most of them into the
 * SDK Store model. Parsing is strict for most keys, so the constructor either fills the object or
 * throws JSONException partway through. Optional parts fall back differently: storename gives an
 * empty string, suggestedtippercentage gives 0, absent optional flags stay false, labels and
 * customFields stay null, while attributes is always a list. toStore builds a new Store on each
 * call, with storeId serving as both the store id and the order store id.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

/**
 * Store as parsed from the store JSON. Most keys are read with get*, so a missing one throws
 * JSONException. Only storename, drabelio, suggestedtippercentage, supportsdrivethru,
 * supportsdinein, customfields, labels, attributes, customerfacingmessage, candeliver and
 * canpickup may be absent.
 */
public class StoreData {
    public long storeId;
    public String name;
    public String storeName;
    public String phone;
    public String slug;
    public String streetAddress;
    public String crossStreet;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String url;
    public String mobileUrl;
    public double distance;
    public String extRef;
    public boolean advanceOnly;
    public int advanceOrderDays;
    public int utcOffset;

    public boolean supportsCoupons;
    public String supportedCardTypes;
    public boolean supportsTips;
    public boolean supportsGooglePay;
    public String cateringUrl;

    /**
     * Whole-number percentage; 0 when the key is absent.
     */
    public int suggestedTipPercentage;
    public boolean supportsDispatch;
    public boolean supportsCurbside;
    public boolean supportsDriveThru;
    public boolean supportsDineIn;
    public boolean supportsOnlineOrdering;
    public boolean supportsSpecialInstructions;
    public boolean hasOloPass;

    public boolean available;
    public String availabilityMessage;
    public double minimumDeliveryOrder;

    public CustomField[] customFields;
    public HashMap<String, String> labels;
    public List<String> attributes;
    private String customerFacingMessage;

    public boolean supportsDelivery;

    public boolean supportsPickup;
    public String drabeLioExtraRaw;


    /**
     * Leaves every field at its Java default, with labels, attributes and customFields null.
     */
    public StoreData() throws JSONException{

    }

    // Convert this parsed storeObject into a normal Store object to use in the rest of the program
    public Store toStore() {
        // Values are set field by field; nothing is validated or defaulted here, so a null left by
        // parsing reaches the Store as null.
        Store store = new Store();
        store.setCrossStreet(this.crossStreet);
        store.setStoreId(this.storeId);
        // The same id is set as both store id and store order id.
        store.setStoreOrderId(this.storeId);
        store.setName(this.name);
        store.setStoreName(this.storeName);
        store.setSlug(this.slug);
        store.setCustomerFacingMessage(this.customerFacingMessage);

        // The second and last Address arguments are null; only street address, city, state and zip
        // come from the parsed JSON.
        Address address = new Address(this.streetAddress, null,this.city, this.state, this.zip, null);
        store.setAddress(address);

        store.setLatitude(this.latitude);
        store.setLongitude(this.longitude);

        store.setPhone(this.phone);
        // extRef from the JSON becomes the store number.
        store.setStoreNumber(this.extRef);

        store.setSupportsTips(this.supportsTips);
        store.setSupportsGooglePay(this.supportsGooglePay);
        store.setSuggestedTipPercentage(this.suggestedTipPercentage);


        store.setSupportsDispatch(this.supportsDispatch);
        store.setSupportsCurbside(this.supportsCurbside);
        store.setSupportDriveThru(this.supportsDriveThru);
        store.setSupportsDineIn(this.supportsDineIn);
        store.setSupportsDelivery(this.supportsDelivery);
        store.setSupportsPickup(this.supportsPickup);
        // supportsonlineordering is what drives the order-ahead flag.
        store.setSupportsOrderAhead(this.supportsOnlineOrdering);
        store.setSupportsSpecialInstructions(this.supportsSpecialInstructions);

        store.setAdvanceOnly(this.advanceOnly);
        store.setAdvanceOrderDays(this.advanceOrderDays);

        store.setAvailable(this.available);
        store.setAvailabilityMessage(this.availabilityMessage);
        store.setLabels(this.labels);
        store.setAttributes(this.attributes);

        // recentlyOrdered is always reset to false; nothing parsed here sets it.
        store.setRecentlyOrdered(false);
        store.setUtcOffset(utcOffset);
        store.setMinimumDeliveryOrder(minimumDeliveryOrder);
        store.setDrabeLioExtraRaw(drabeLioExtraRaw);
        store.setMobileUrl(mobileUrl);
        store.setCateringUrl(cateringUrl);

        return store;
    }

    /**
     * Keys are read in a fixed order, so the first missing or wrongly typed required key throws
     * JSONException and no object is produced.
     */
    public StoreData(JSONObject jObject) throws JSONException {
        this.storeId = JsonUtils.getLong(jObject, "id");
        this.name = jObject.getString("name");
        // optString returns an empty string, not null, when storename is absent.
        this.storeName = jObject.optString("storename");
        this.phone = jObject.getString("telephone");
        this.slug = jObject.getString("slug");

        this.streetAddress = jObject.getString("streetaddress");
        this.crossStreet = jObject.getString("crossstreet");
        this.city = jObject.getString("city");
        this.state = jObject.getString("state");
        this.zip = jObject.getString("zip");

        this.latitude = jObject.getDouble("latitude");
        this.longitude = jObject.getDouble("longitude");

        this.url = jObject.getString("url");
        this.mobileUrl = jObject.getString("mobileurl");

        this.distance = jObject.getDouble("distance");

        this.extRef = jObject.getString("extref");
        this.advanceOnly = jObject.getBoolean("advanceonly");
        this.advanceOrderDays = jObject.getInt("advanceorderdays");
        this.utcOffset = jObject.getInt("utcoffset");

        this.supportsCoupons = jObject.getBoolean("supportscoupons");
        this.supportedCardTypes = jObject.getString("supportedcardtypes");

        // The JSON key is supportstip, singular, unlike the field name.
        this.supportsTips = jObject.getBoolean("supportstip");
        // When "drabelio" is absent, supportsGooglePay stays false and cateringUrl stays null. When
        // it is present, a missing or null entry becomes false or "".
        if (jObject.has("drabelio"))
        {
            // getJSONObject throws if drabelio is present but is JSON null or not an object.
            JSONObject drabelio = jObject.getJSONObject("drabelio");

            if (drabelio.has("is_active_google_pay") && !drabelio.isNull("is_active_google_pay")) {
                this.supportsGooglePay = drabelio.getBoolean("is_active_google_pay");
            }
            else{
                this.supportsGooglePay=false;
            }
            if (drabelio.has("catering_url") && !drabelio.isNull("catering_url"))
            {
                this.cateringUrl = drabelio.getString("catering_url");
            }
            else{
                this.cateringUrl="" ;
            }
        }

        // optInt gives 0 when the key is absent or not a number.
        this.suggestedTipPercentage = jObject.optInt("suggestedtippercentage");
        this.supportsDispatch = jObject.getBoolean("supportsdispatch");
        this.supportsCurbside = jObject.getBoolean("supportscurbside");
        //iff the backend return supportsdrivethru key
        if(jObject.has("supportsdrivethru"))
        {
            // has is true even for an explicit JSON null, and getBoolean then throws
            // JSONException, so only a missing key is tolerated.
            this.supportsDriveThru = jObject.getBoolean("supportsdrivethru");
        }

        //iff the backend return supportsdinein key
        if(jObject.has("supportsdinein"))
        {
            this.supportsDineIn = jObject.getBoolean("supportsdinein");
        }

        this.supportsOnlineOrdering = jObject.getBoolean("supportsonlineordering");
        this.supportsSpecialInstructions = jObject.getBoolean("supportsspecialinstructions");
        this.hasOloPass = jObject.getBoolean("hasolopass");

        this.available = jObject.getBoolean("isavailable");
        this.availabilityMessage = jObject.getString("availabilitymessage");

        this.minimumDeliveryOrder = jObject.getDouble("minimumdeliveryorder");

        // When customfields is present, each entry must pass CustomField's strict parse, so one
        // bad field aborts the whole store.
        if (!jObject.isNull("customfields")) {
            JSONArray customFieldsArray = jObject.getJSONArray("customfields");
            customFields = new CustomField[customFieldsArray.length()];
            for (int i = 0; i < customFieldsArray.length(); i++)
            {
                customFields[i] = new CustomField(customFieldsArray.getJSONObject(i));
            }
        }
        // labels is created only when the key is present, so it stays null otherwise; a repeated
        // key keeps the last value.
        if (!jObject.isNull("labels")) {
            JSONArray labelsArray = jObject.getJSONArray("labels");
            labels = new HashMap<>();
            for (int i = 0; i < labelsArray.length(); i++)
            {
                JSONObject jsonLabel = labelsArray.getJSONObject(i);
                labels.put(jsonLabel.getString("key"), jsonLabel.getString("value"));
            }
        }

        // attributes, unlike labels, is created before the check and is an empty list, never null,
        // after parsing.
        attributes = new ArrayList<>();
        if (!jObject.isNull("attributes")) {
            JSONArray attributesArray = jObject.getJSONArray("attributes");
            for (int i = 0; i < attributesArray.length(); i++)
            {
                attributes.add(attributesArray.getString(i));
            }
        }

        // customerFacingMessage is private and reaches callers only through toStore.
        if (!jObject.isNull("customerfacingmessage")) {
            customerFacingMessage = jObject.getString("customerfacingmessage");
        }

        // Like supportsdrivethru, candeliver and canpickup are optional flags that stay false when
        // absent.
        if(jObject.has("candeliver"))
            supportsDelivery = jObject.getBoolean("candeliver");
        if(jObject.has("canpickup"))
            supportsPickup = jObject.getBoolean("canpickup");

        // The "drabelio" object is kept as its JSON text. A missing key gives "".
        drabeLioExtraRaw = jObject.optString("drabelio");


    }

}
