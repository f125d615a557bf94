/*
 * Holds the id, placement time and vendor name of a past order, each read as a required string
 * from JSON.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

public class PastOrder {
	public String orderId;
	public String timePlaced;
	public String vendorName;
	
	public PastOrder(JSONObject json) throws JSONException
	{
		orderId = json.getString("id");
		timePlaced = json.getString("timeplaced");
		vendorName = json.getString("vendorname");
	}
}
