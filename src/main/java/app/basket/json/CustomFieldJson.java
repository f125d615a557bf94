/*
 * Holds one basket custom field (id, required flag, label, scope, validation pattern and value).
 * It can be built from values or from JSON, written back to JSON under the same keys, and
 * converted into the SDK BasketCustomField.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class CustomFieldJson {
	public long fieldId;
	public boolean isRequired;
	public String label;
	public String scope;
	public String validationRegex;
	public String value;

    public CustomFieldJson(long fieldId, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.fieldId = fieldId;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

	public BasketCustomField toBasketCustomField() {
		return new BasketCustomField(fieldId, isRequired, label, scope, validationRegex, value);
	}

	/**
	 * Uses the same keys the JSON constructor reads, but a null string field is dropped by put,
	 * and reading that output back would then throw on the missing key.
	 */
	public JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		json.put("id", fieldId);
		json.put("isrequired", isRequired);
		json.put("label", label);
		json.put("scope", scope);
		json.put("validationregex", validationRegex);
		json.put("value", value);
		return json;
	}

    /**
     * All six keys are required; any missing key throws JSONException.
     */
    public CustomFieldJson(JSONObject json) throws JSONException {
        fieldId = JsonUtils.getLong(json, "id");
        isRequired = json.getBoolean("isrequired");
        label = json.getString("label");
        scope = json.getString("scope");
        validationRegex = json.getString("validationregex");
        value = json.getString("value");
    }
}
