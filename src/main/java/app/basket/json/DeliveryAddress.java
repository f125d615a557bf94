/*
 * Holds a delivery address that can be copied from any other implementation of the address
 * interface, read from JSON, or written back to JSON under the same lowercase keys. Text fields
 * read from JSON are never null, because a missing or null key becomes an empty string; the id is
 * read separately through JsonUtils.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

/**
 * Delivery address that can be built from JSON or copied from any app.drabelio.model.DeliveryAddress.
 */
public class DeliveryAddress implements app.drabelio.model.DeliveryAddress {
    public long id;
    public String building;

    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;

    /**
     * Copies each value through the interface getters, so the source must not be null; strings are
     * taken as returned, null included.
     */
    public DeliveryAddress(app.drabelio.model.DeliveryAddress deliveryAddress) {
        id = deliveryAddress.getId();
        building = deliveryAddress.getBuilding();
        streetAddress = deliveryAddress.getStreetAddress();
        city = deliveryAddress.getCity();
        zipCode = deliveryAddress.getZipCode();
        phoneNumber = deliveryAddress.getPhoneNumber();
        specialInstructions = deliveryAddress.getSpecialInstructions();
    }

    /**
     * org.json's isNull is true both for an absent key and for an explicit JSON null, so either
     * case gives an empty string here.
     */
    private static String getStringOrEmpty(JSONObject jObject, String name) throws JSONException {
        return jObject.isNull(name) ? "" : jObject.getString(name);
    }

    /**
     * A null field, which only the copy constructor can leave, drops its key from the output,
     * since JSONObject.put with a null value removes the key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put("id", id);
        jObject.put("building", building);
        jObject.put("streetaddress", streetAddress);
        jObject.put("city", city);
        jObject.put("zipcode", zipCode);
        jObject.put("phonenumber", phoneNumber);
        jObject.put("specialinstructions", specialInstructions);
        return jObject;
    }

    @Override
    public String getBuilding() {
        return building;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Unlike the text keys, id has no empty fallback.
     */
    public DeliveryAddress(JSONObject jObject) throws JSONException {
        id = JsonUtils.getLong(jObject, "id");
        building = getStringOrEmpty(jObject, "building");
        streetAddress = getStringOrEmpty(jObject, "streetaddress");
        city = getStringOrEmpty(jObject, "city");
        zipCode = getStringOrEmpty(jObject, "zipcode");
        phoneNumber = getStringOrEmpty(jObject, "phonenumber");
        specialInstructions = getStringOrEmpty(jObject, "specialinstructions");
    }

}
