package app.basket.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

/**
 * The user's membership in a loyalty scheme of a basket; "id" is required.
 */
public class MembershipJson {
    public long id;

    public MembershipJson(JSONObject json) throws JSONException {
        id = JsonUtils.getLong(json, "id");
    }
}
