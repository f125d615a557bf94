/*
 * Parses one modifier category, with its selection limits, options, metadata and availability,
 * from JSON and converts it into the SDK's ProductModifierCategory. Limit fields go through
 * readInt, so a missing or unreadable number becomes zero, while description, parentchoiceid,
 * explanationtext and supportschoicequantities are required and throw when absent. Options and
 * availability may stay null; metaData is always a list.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class ModifierCategoryData {
	public long categoryId;
	public String description;
	public boolean mandatory;
	public String parentChoiceId;
	public int minSelects;
	public int maxSelects;
	public int minAggregateQuantity;
	public int maxAggregateQuantity;
	public int minChoiceQuantity;
	public int maxChoiceQuantity;
	public boolean supportsChoiceQuantities;
	public int choiceQuantityIncrement;
	public String explanationText;
	public boolean hideChoiceCost;
	public ModifierJson[] options;
	public List<MetaDataJson> metaData;
	public AvailabilityJson availability;

	public ModifierCategoryData(JSONObject json) throws JSONException {
		categoryId = JsonUtils.getLong(json, "id");
		description = json.getString("description");

		// mandatory is accepted as an integer or a boolean; a nonzero integer such as 1 counts as
		// true, and any other type, such as a string, leaves it false.
		Object obj = json.get("mandatory");
		if (obj instanceof Integer)
			mandatory = ((int) obj) != 0;
		else
			if (obj instanceof Boolean) mandatory = (boolean) obj;

		parentChoiceId = json.getString("parentchoiceid");
		minSelects = readInt(json, "minselects");
		maxSelects = readInt(json, "maxselects");
		minAggregateQuantity = readInt(json, "minaggregatequantity");
		maxAggregateQuantity = readInt(json, "maxaggregatequantity");
		minChoiceQuantity = readInt(json, "minchoicequantity");
		maxChoiceQuantity = readInt(json, "maxchoicequantity");

		supportsChoiceQuantities = json.getBoolean("supportschoicequantities");

		choiceQuantityIncrement = readInt(json, "choicequantityincrement");

		explanationText = json.getString("explanationtext");
		// An absent or null hidechoicecost keeps the default false.
		if (!json.isNull("hidechoicecost"))
			hideChoiceCost = json.getBoolean("hidechoicecost");

		// Without options the array stays null, which toModifierCategory turns into an empty
		// modifier list.
		if (!json.isNull("options")) {
			JSONArray array = json.getJSONArray("options");
			options = new ModifierJson[array.length()];
			for (int i = 0; i < array.length(); i++) {
				options[i] = new ModifierJson(array.getJSONObject(i));
			}
		}

		metaData = new ArrayList<>();
		if (!json.isNull("metadata")) {
			JSONArray array = json.getJSONArray("metadata");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				metaData.add(new MetaDataJson(jsonObject));
			}
		}

		if (!json.isNull("availability"))
		availability = new AvailabilityJson(json.getJSONObject("availability"));

	}

	/**
	 * Returns zero whenever getInt fails, whether the key is missing, null or not numeric, so a
	 * response without maxselects reads as maxSelects 0.
	 */
	private int readInt(JSONObject json, String tagName) {
		int value = 0;
		try {
			value = json.getInt(tagName);
		} catch (Exception e) {
			// ignore exception
		}
		return value;
	}

	public ProductModifierCategory toModifierCategory() {
		ProductModifierCategory category = new ProductModifierCategory();
		category.modifierCategoryId = categoryId;
		category.name = description;
		category.isMandatory = mandatory;

		// The empty list is set first so modifiers is never null; with options it is replaced by
		// their conversions in the same order, built synchronously by the blocking call.
		category.modifiers = new ArrayList<ProductModifier>();
		if (options != null) {
			category.modifiers = rx.Observable.from(options).map(new rx.functions.Func1<ModifierJson, ProductModifier>() {
				@Override
				public ProductModifier call(ModifierJson data) {
					return data.toProductModifier();
				}
			}).toList().toBlocking().singleOrDefault(new ArrayList<ProductModifier>());
		}

		category.minSelects = minSelects;
		category.maxSelects = maxSelects;
		category.minAggregateQuantity = minAggregateQuantity;
		category.maxAggregateQuantity = maxAggregateQuantity;
		category.minChoiceQuantity = minChoiceQuantity;
		category.maxChoiceQuantity = maxChoiceQuantity;
		category.supportsChoiceQuantities = supportsChoiceQuantities;
		category.choiceQuantityIncrement = choiceQuantityIncrement;
		category.explanationText = explanationText;
		category.hideChoiceCost = hideChoiceCost;

		// With no metadata, metaDataList keeps the SDK's default rather than receiving an empty
		// list.
		if(metaData != null && !metaData.isEmpty())
			category.metaDataList = rx.Observable.from(metaData).map(new rx.functions.Func1<MetaDataJson, ProductMetaData>() {
				@Override
				public ProductMetaData call(MetaDataJson metaDataJson) {
					return metaDataJson.toProductMetaData();
				}
			}).toList().toBlocking().first();

		// Availability is converted only when the JSON supplied it.
		if(availability != null){

			category.modifierAvailability = availability.toProductModifierAvailability();
		}

		return category;
	}
}
