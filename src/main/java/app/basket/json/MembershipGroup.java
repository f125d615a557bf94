/*
 * Parses a membership group from JSON; every key is required, including a nested membership
 * object.
 */
package app.basket.json;

import app.core.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipGroup {
	public long groupId;
	public String label;
	public String groupName;
	public MembershipJson membership;
	
	public MembershipGroup(JSONObject json) throws JSONException
	{
		groupId = JsonUtils.getLong(json, "id");
		label = json.getString("label");
		groupName = json.getString("name");
		// getJSONObject throws if membership is missing or not an object.
		membership = new MembershipJson(json.getJSONObject("membership"));
	}
}
