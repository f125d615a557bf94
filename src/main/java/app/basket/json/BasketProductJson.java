/*
 * Parses one product line of a basket from JSON, every key optional, with its nested choices. It
 * converts the line into the SDK BasketProduct model, mapping each choice through
 * BasketChoiceJson.toBasketChoice.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;

import java.util.ArrayList;

import app.core.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class BasketProductJson {
	public long basketProductId;
	public long productId;
	public String name;
	public int quantity;
	public double baseCost;
	public double totalCost;
	public String customData;
	public String specialInstructions;
	public String recipient;
	public BasketChoiceJson[] choices;

    /**
     * Each key is guarded by isNull, so a missing or JSON-null key leaves the field at its default
     * (0 for numbers, null for strings and for choices).
     */
    public BasketProductJson(JSONObject json) throws JSONException {
        if (!json.isNull("id")) {
            basketProductId = JsonUtils.getLong(json, "id");
        }
        // Key lookup in org.json is case-sensitive, so only a key spelled exactly productId fills
        // this field.
        if (!json.isNull("productId")) {
            productId = JsonUtils.getLong(json, "productId");
        }
        if (!json.isNull("name")) {
            name = json.getString("name");
        }
        if (!json.isNull("quantity")) {
            quantity = json.getInt("quantity");
        }
        if (!json.isNull("basecost")) {
            baseCost = json.getDouble("basecost");
        }
        if (!json.isNull("totalcost")) {
            totalCost = json.getDouble("totalcost");
        }
        if (!json.isNull("customdata")) {
            customData = json.getString("customdata");
        }
        if (!json.isNull("specialinstructions")) {
            specialInstructions = json.getString("specialinstructions");
        }
        if (!json.isNull("recipient")) {
            recipient = json.getString("recipient");
        }
        if (!json.isNull("choices")) {
            JSONArray a = json.getJSONArray("choices");
            choices = new BasketChoiceJson[a.length()];
            for (int i = 0; i < a.length(); i++) {
                choices[i] = new BasketChoiceJson(a.getJSONObject(i));
            }
        }
    }

    public BasketProduct toBasketProduct() {
        final BasketProduct basketProduct = new BasketProduct();
        // The name goes through the setter, unlike the other fields, which are assigned directly;
        // recipient is stored as recipientName.
        basketProduct.setName(name);
        basketProduct.basketProductId = basketProductId;
        basketProduct.productId = productId;
        basketProduct.quantity = quantity;
        basketProduct.recipientName = recipient;
        basketProduct.baseCost = baseCost;
        basketProduct.totalCost = totalCost;
        basketProduct.specialInstructions = specialInstructions;
        basketProduct.customData = customData;
        // Choices always start as an empty list so callers can iterate without a null check.
        basketProduct.choices = new ArrayList<>();
        if (choices != null) {
            Action1<BasketChoice> appendBasketChoice = new Action1<BasketChoice>() {
                @Override
                public void call(BasketChoice basketChoice) {
                    basketProduct.choices.add(basketChoice);
                }
            };
            // The array source emits synchronously, so every converted choice is in the list, in
            // array order, before the product is returned.
            Observable.from(choices)
                    .map(new Func1<BasketChoiceJson, BasketChoice>() {
                        @Override
                        public BasketChoice call(BasketChoiceJson basketChoiceJson) {
                            return basketChoiceJson.toBasketChoice();
                        }
                    })
                    .subscribe(appendBasketChoice);
        }
        return basketProduct;
    }
}
