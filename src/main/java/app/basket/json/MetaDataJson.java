/*
 * Holds one key/value metadata pair read from JSON and converts it into the SDK ProductMetaData.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataJson {
    public String key;
    public String value;

    public MetaDataJson(JSONObject json) throws JSONException {
        key = json.getString("key");
        value = json.getString("value");
    }

    public ProductMetaData toProductMetaData() {
        return new ProductMetaData(key, value);
    }

    @Override
    public String toString() {
        // Gives a readable form for logging, e.g. key "a", value "b" gives "OloMetaData (a, b )".
        return "OloMetaData (" + key + ", " + value + " )";
    }
}
