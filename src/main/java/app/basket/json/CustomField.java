/*
 * Holds one custom field as read from a JSON object, such as an entry of a store's customfields
 * array. All five keys are read with strict getters, so a missing or wrongly typed key throws
 * JSONException and stops the parse.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class CustomField {
    public long id;
    public String label;
    public boolean required;
    public String validationRegex;
    public String qualificationCriteria;

    public CustomField(JSONObject jObject) throws JSONException {
            this.id = JsonUtils.getLong(jObject, "id");
            this.label = jObject.getString("label");
            this.required = jObject.getBoolean("required");
            this.validationRegex = jObject.getString("validationregex");
            this.qualificationCriteria = jObject.getString("qualificationcriteria");
        }
}
