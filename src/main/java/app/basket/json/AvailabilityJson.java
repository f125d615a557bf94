/*
 * Holds an availability record read from a JSON object and converts it into either the product or
 * the modifier availability model. Both converters pass the same six values in the same order.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.ProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailabilityJson {
	public boolean always;
	public String description;
	public String endDate;
	public boolean isDisabled;
	public boolean now;
	public String startDate;

    public AvailabilityJson(JSONObject json) throws JSONException {
        always = json.getBoolean("always");
        description = json.getString("description");
        endDate = json.getString("enddate");
        // optBoolean returns false when the key is absent, so this is the only field that may be
        // missing; each other key here throws JSONException if it is missing.
        isDisabled = json.optBoolean("isdisabled");
        now = json.getBoolean("now");
        startDate = json.getString("startdate");
    }

    public ProductAvailability toProductAvailability() {
        return new ProductAvailability(always, description, endDate, isDisabled, now, startDate);
    }

	public ProductModifierAvailability toProductModifierAvailability() {
		return new ProductModifierAvailability(always, description, endDate, isDisabled, now, startDate);
	}
}
