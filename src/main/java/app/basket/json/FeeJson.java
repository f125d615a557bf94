package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fee of a basket or an order. "amount" and "description" are required; "internalname" is
 * optional and stays null.
 */
public class FeeJson {
    private double amount;
    private String description;
    private String internalName;

    public FeeJson(JSONObject json) throws JSONException {
        amount = json.getDouble("amount");
        description = json.getString("description");
        if (!json.isNull("internalname")) internalName = json.getString("internalname");
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getInternalName() {
        return internalName;
    }

    /**
     * The internal name, when there is one, travels as the fee's note.
     */
    public OrderFee toOrderFee() {
        return internalName != null ? new OrderFee(description, internalName, amount) : new OrderFee(description, amount);
    }
}
