/*
 * Reads a basket donation from JSON leniently: a missing id or amount becomes zero and a missing
 * description or note becomes an empty string, so the constructor never throws JSONException.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketDonation;

import org.json.JSONObject;

class DonationData {
    public long id;
    public double amount;
    public String description;
    public String note;

    public DonationData(JSONObject jObject) {
        id = jObject.optLong("id", 0);
        amount = jObject.optDouble("amount", 0);
        description = jObject.optString("description", "");
        note = jObject.optString("note", "");
    }

    public BasketDonation toBasketDonation() {
        return new BasketDonation(id, amount, description, note);
    }
}
