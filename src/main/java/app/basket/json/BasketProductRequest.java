/*
 * Describes a product to add to a basket, either from raw values and ChoiceSelection objects or
 * from existing SDK BasketChoice objects, and serializes it into the request JSON with lowercase
 * keys.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketProductRequest {
	public long productId;
	public int quantity;
	public String options;
	public String specialInstructions;
	public String recipient;
	public String customData;
	public ChoiceSelection[] choices;
	
	/**
	 * Stores the given choices array reference as is; customData is not set by this constructor
	 * and stays null.
	 */
	public BasketProductRequest(long productId, int quantity, String options, String specialInstructions, String recipient, 
			ChoiceSelection[] choices)
	{
		this.productId = productId;
		this.quantity = quantity;
		this.options = options;
		this.specialInstructions = specialInstructions;
		this.recipient = recipient;
		this.choices = choices;
	}

	/**
	 * JSONObject.put with a null value removes the key, so any null string field (customData in
	 * particular) is left out of the output rather than sent as null.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("productid", productId);
		json.put("quantity", quantity);
		json.put("options", options);
		json.put("specialinstructions", specialInstructions);
		json.put("recipient", recipient);
		json.put("customdata", customData);
		// The choices key is written only when there is at least one choice; null or empty choices
		// omit it entirely.
		if (choices != null && choices.length > 0)
		{
			JSONArray a = new JSONArray();
			for (int i = 0; i < choices.length; i++)
			{
				a.put(i, choices[i].toJson());
			}
			json.put("choices", a);
		}
		return json;
	}

	/**
	 * Converts each BasketChoice into a ChoiceSelection of its optionId, quantity and custom field
	 * id/value pairs, keeping list order. choices and each choice's customFields must be non-null,
	 * or this throws NullPointerException.
	 */
	public BasketProductRequest(long productId, int quantity, String options, String specialInstructions,
			String recipient, List<BasketChoice> choices) {
		this.productId = productId;
		this.quantity = quantity;
		this.options = options;
		this.specialInstructions = specialInstructions;
		this.recipient = recipient;

		this.choices = new ChoiceSelection[choices.size()];
		for (int i = 0; i < choices.size(); i++)
		{
			BasketChoice basketChoice = choices.get(i);
			CustomFieldValue[] customFieldValues = new CustomFieldValue[basketChoice.customFields.size()];
			for (int j = 0; j < basketChoice.customFields.size(); j++)
			{
				CustomChoiceField field = basketChoice.customFields.get(j);
				customFieldValues[j] = new CustomFieldValue(field.fieldId, field.value);
			}
			this.choices[i] = new ChoiceSelection(basketChoice.optionId, basketChoice.quantity, customFieldValues);
		}
	}
}
