/*
 * Reads a vendor record's id, vendor id and vendor name from JSON; all three keys are required,
 * and both ids are read through JsonUtils.getLong.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class VendorInfo {
    public long id;
    public long vendorId;
    public String vendorName;

    public VendorInfo(JSONObject jObject) throws JSONException {
        this.id = JsonUtils.getLong(jObject, "id");
        this.vendorId = JsonUtils.getLong(jObject, "vendorid");
        this.vendorName = jObject.getString("vendorname");
    }
}
