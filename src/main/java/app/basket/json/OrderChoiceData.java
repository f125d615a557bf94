/*
 * Reads one ordered choice from JSON and passes its ids, name and quantity to the SDK's
 * OrderChoice constructor.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderChoiceData {
	public long id;
	public long chainChoiceId;
	public long optionId;
	public String name;
	public int quantity;

	public OrderChoiceData(JSONObject json) throws JSONException {
		// Each id that is absent or JSON null stays 0; name and quantity are required.
		if (!json.isNull("id"))
			id = json.getLong("id");

		if (!json.isNull("chainchoiceid"))
			chainChoiceId = json.getLong("chainchoiceid");

		if (!json.isNull("optionid"))
			optionId = json.getLong("optionid");

		name = json.getString("name");
		quantity = json.getInt("quantity");
	}

	public OrderChoice toOrderChoice() {
		return new OrderChoice(id, chainChoiceId, optionId, name, quantity);
	}
}
