/*
 * Pairs a custom field id with the value entered for it, and moves that pair between JSON, this
 * object and the SDK choice-field model.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class CustomFieldValue {

    public long fieldId;
    public String value;

    public CustomFieldValue(long fieldId, String value) {
        this.fieldId = fieldId;
        this.value = value;
    }

    public CustomChoiceField toCustomChoiceField() {
        return new CustomChoiceField(fieldId, value);
    }

    /**
     * Writes under the same two keys the JSON constructor reads, so a value survives a round trip
     * through toJson and back.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put("fieldid", fieldId);
        jObject.put("value", value);
        return jObject;
    }

    public CustomFieldValue(JSONObject jObject) throws JSONException {
        fieldId = JsonUtils.getLong(jObject, "fieldid");
        value = jObject.getString("value");
    }
}
