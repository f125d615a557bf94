/*
 * Reads a basket's id, tax, subtotal, total and ready time from JSON in one pass; any missing key
 * makes the constructor throw JSONException.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

public class BasketTotals {
	public String basketId;
	public double tax;
	public double subtotal;
	public double total;
	public String readyTime;

	public BasketTotals(JSONObject obj) throws JSONException {
		basketId = obj.getString("basketid");
		tax = obj.getDouble("tax");
		subtotal = obj.getDouble("subtotal");
		total = obj.getDouble("total");
		readyTime = obj.getString("readytime");
	}
}
