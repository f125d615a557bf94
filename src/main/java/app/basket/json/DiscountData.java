/*
 * Reads a discount's amount, as a double, and its description from JSON, both required, and turns
 * them into the SDK discount model.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountData {
    public double amount;
    public String description;

    public DiscountData(JSONObject jObject)
            throws JSONException {
        amount = jObject.getDouble("amount");
        description = jObject.getString("description");
    }

    public Discount toDiscount() {
        return new Discount(amount, description);
    }
}
