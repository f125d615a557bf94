/*
 * Reads one form field's id, required flag, label and maximum length from JSON; every key is
 * required, and maxlength must be readable as an int or JSONException is thrown.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class FormField {
    public long id;
    public boolean isRequired;
    public String label;
    public int maxLength;

    public FormField(JSONObject jObject) throws JSONException {
        this.id = JsonUtils.getLong(jObject, "id");
        this.isRequired = jObject.getBoolean("isrequired");
        this.label = jObject.getString("label");
        this.maxLength = jObject.getInt("maxlength");
    }
}
