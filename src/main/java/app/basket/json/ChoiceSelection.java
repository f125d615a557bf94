/*
 * Builds the JSON body for one selected choice: its id, its quantity and, when given, its custom
 * field values, each serialised by CustomFieldValue.toJson.
 */
package app.basket.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceSelection {
	public long choiceId;
	public int quantity;
	public CustomFieldValue[] customFields;

	public ChoiceSelection(long choiceId, int quantity, CustomFieldValue[] customFields) {
		this.choiceId = choiceId;
		this.quantity = quantity;
		this.customFields = customFields;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("choiceid", choiceId);
		json.put("quantity", quantity);

		// A null array omits the customfields key entirely, while an empty array sends an empty
		// list.
		if (customFields != null) {
			JSONArray array = new JSONArray();
			for (int i = 0; i < customFields.length; i++) {
				array.put(i, customFields[i].toJson());
			}
			json.put("customfields", array);
		}
		return json;
	}
}
