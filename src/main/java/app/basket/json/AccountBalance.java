/*
 * Reads an account balance, its message and a success flag from JSON; a missing key throws
 * JSONException.
 */
package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBalance {
	public double balance;
	public String message;
	public boolean success;

	public AccountBalance(JSONObject json) throws JSONException {
		balance = json.getDouble("balance");
		message = json.getString("message");
		success = json.getBoolean("success");
	}
}
