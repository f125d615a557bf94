/*
 * Holds a product-related message read from JSON, with a product id, an optional chain product id
 * and the message text.
 */
package app.basket.json;

import app.core.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductMessageJson {
    public long productId;
	public long chainProductId;
	public String message;

    public ProductMessageJson(JSONObject json) throws JSONException {
        productId = JsonUtils.getLong(json, "productid");
        // chainProductId stays 0 when the key is absent; the product id and message are required.
        if (json.has("chainproductid")) {
            chainProductId = JsonUtils.getLong(json, "chainproductid");
        }
        message = json.getString("message");
    }
}
