/*
 * Holds one billing setting's name and value, read with optString so missing keys become empty
 * strings, and wraps them as an SDK BillingSetting.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import org.json.JSONObject;

public class BillingSettingData {
	public String name;
	public String value;

	public BillingSettingData(JSONObject obj) {
		name = obj.optString("name");
		value = obj.optString("value");
	}

	public BillingSetting toBillingSetting() {
		return new BillingSetting(name, value);
	}
}
