/*
 * Reads a coupon's code and description from JSON, where both keys are required, and copies the
 * two values into a new SDK basket coupon model each time toBasketCoupon is called.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponData {
    public String description;
    public String couponCode;

    public CouponData(JSONObject jObject)
            throws JSONException {
        couponCode = jObject.getString("couponcode");
        description = jObject.getString("description");
    }

    public BasketCoupon toBasketCoupon() {
        BasketCoupon basketCoupon = new BasketCoupon();
        basketCoupon.couponCode = couponCode;
        basketCoupon.description = description;
        return basketCoupon;
    }
}
