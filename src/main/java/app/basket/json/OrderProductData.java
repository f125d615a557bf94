/*
 * Parses one ordered product, including its chosen options and image file names, from JSON and
 * converts it to the SDK's OrderProduct. Choices are converted one by one through OrderChoiceData,
 * and of the images only the mobile-app group reaches the result.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class OrderProductData {
	public long id;
	public long chainProductId;
	public String name;
	public int quantity;
	public double totalCost;
	public String specialInstructions;
	public OrderChoiceData[] choices;
	public Map<String, String> images;
	public boolean disabled;
	public String customPassthroughData;

	public OrderProductData(JSONObject json) throws JSONException {
		// The id comes from id when present, else from productid; with neither key it stays 0.
		if (json.has("id") || json.has("productid")) {
			id = json.has("id") ? JsonUtils.getLong(json, "id") : JsonUtils.getLong(json, "productid");
		}

		if (!json.isNull("chainproductid"))
			chainProductId = json.getLong("chainproductid");

		name = json.getString("name");

		quantity = json.getInt("quantity");

		// totalcost, like disabled below, is only read when the key exists; otherwise it stays 0.
		if (json.has("totalcost"))
			totalCost = json.getDouble("totalcost");

		specialInstructions = json.getString("specialinstructions");

		if (!json.isNull("choices")) {
			JSONArray array = json.getJSONArray("choices");
			choices = new OrderChoiceData[array.length()];
			for (int i = 0; i < array.length(); i++) {
				choices[i] = new OrderChoiceData(array.getJSONObject(i));
			}
		}

		// Images are keyed by group name, so when two entries share a group the later file name
		// wins.
		if (!json.isNull("images")) {
			images = new HashMap<>();
			JSONArray array = json.getJSONArray("images");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String groupName = obj.getString("groupname");
				String fileName = obj.getString("filename");
				images.put(groupName, fileName);
			}
		}

		if (json.has("disabled")) disabled = json.getBoolean("disabled");

		if (!json.isNull("custompassthroughdata"))
			customPassthroughData = json.getString("custompassthroughdata");
	}

	public OrderProduct toOrderProduct() {
		OrderProduct orderProduct = new OrderProduct();
		orderProduct.id = id;
		orderProduct.chainProductId = chainProductId;
		orderProduct.setName(name);
		orderProduct.quantity = quantity;
		orderProduct.totalCost = totalCost;
		orderProduct.specialInstructions = specialInstructions;
		orderProduct.customPassthroughData = customPassthroughData;

		// Without choices the SDK field is left at its default; with them the list keeps the JSON
		// order.
		if (choices != null)
			orderProduct.choices = rx.Observable.from(choices).map(new rx.functions.Func1<OrderChoiceData, OrderChoice>() {
				@Override
				public OrderChoice call(OrderChoiceData data) {
					return data.toOrderChoice();
				}
			}).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());

		if (images != null) {
			// Only the mobile-app group is used; if it is missing, mobileImagePath becomes null.
			orderProduct.mobileImagePath = images.get("mobile-app");
		}

		orderProduct.disabled = disabled;
		return orderProduct;
	}
}
