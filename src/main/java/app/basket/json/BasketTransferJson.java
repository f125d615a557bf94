/*
 * Parses a basket transfer response, a basket plus the names of items that could not be carried
 * over, and converts it into the SDK BasketTransfer model using BasketJson's favorite-keeping
 * conversion.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketTransferJson {
    public BasketJson basket;
    public String[] itemsNotTransferred;

    public BasketTransferJson(JSONObject json) throws JSONException {
        // The basket object is required; a missing key throws JSONException.
        basket = new BasketJson(json.getJSONObject("basket"));
        // itemsNotTransferred stays null, not empty, when the key is missing or JSON null.
        if (!json.isNull("itemsnottransferred")) {
            JSONArray a = json.getJSONArray("itemsnottransferred");
            itemsNotTransferred = new String[a.length()];
            for (int i = 0; i < a.length(); i++) {
                itemsNotTransferred[i] = a.getString(i);
            }
        }
    }

    /**
     * kept must be non-null; its store, favorites and donation carry over into the transferred
     * basket.
     */
    public BasketTransfer toBasketTransfer(Basket kept) {
        final BasketTransfer basketTransfer = new BasketTransfer();
        basketTransfer.basket = basket.toBasketKeepingFavorites(kept);
        basketTransfer.itemsNotTransferred = itemsNotTransferred;
        return basketTransfer;
    }
}
