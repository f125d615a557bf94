/*
 * Parses one selected choice of a basket product from JSON, including its nested custom field
 * values, and converts it into the SDK BasketChoice model. BasketProductJson builds these from its
 * choices array and calls toBasketChoice while building each BasketProduct.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketChoice;
import com.seltatix.DrabeLioCoreSDK.Models.CustomChoiceField;

import java.util.ArrayList;

import app.core.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class BasketChoiceJson {
    public long choiceId;
    public long optionId;
    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;
    public CustomFieldValue[] customFields;

    public BasketChoiceJson(JSONObject json) throws JSONException {
        choiceId = JsonUtils.getLong(json, "id");
        optionId = JsonUtils.getLong(json, "optionid");
        name = json.getString("name");
        metric = json.getInt("metric");
        indent = json.getInt("indent");
        quantity = json.getInt("quantity");
        cost = json.getDouble("cost");
        // isNull is true both for a missing key and for JSON null, so customFields stays null in
        // either case; an empty array gives a zero-length array instead.
        if (!json.isNull("customfields")) {
            JSONArray a = json.getJSONArray("customfields");
            customFields = new CustomFieldValue[a.length()];
            for (int i = 0; i < a.length(); i++) {
                customFields[i] = new CustomFieldValue(a.getJSONObject(i));
            }
        }
    }

    /**
     * Copies the scalar fields one to one, then converts each custom field value in array order
     * into the choice's list.
     */
    public BasketChoice toBasketChoice() {
        final BasketChoice basketChoice = new BasketChoice();
        basketChoice.basketChoiceId = choiceId;
        basketChoice.optionId = optionId;
        basketChoice.name = name;
        basketChoice.metric = metric;
        basketChoice.indent = indent;
        basketChoice.quantity = quantity;
        basketChoice.cost = cost;
        // Always starts with an empty list, so callers get a non-null list even when the JSON had
        // no custom fields.
        basketChoice.customFields = new ArrayList<>();
        if (customFields != null) {
            Action1<CustomChoiceField> appendCustomChoiceField = new Action1<CustomChoiceField>() {
                @Override
                public void call(CustomChoiceField customChoiceField) {
                    basketChoice.customFields.add(customChoiceField);
                }
            };
            // Observable.from over an array emits synchronously on the subscribing thread when no
            // scheduler is set, so the list is filled before the method returns.
            Observable.from(customFields)
                    .map(new Func1<CustomFieldValue, CustomChoiceField>() {
                        @Override
                        public CustomChoiceField call(CustomFieldValue customFieldValue) {
                            return customFieldValue.toCustomChoiceField();
                        }
                    })
                    .subscribe(appendCustomChoiceField);
        }
        return basketChoice;
    }
}
