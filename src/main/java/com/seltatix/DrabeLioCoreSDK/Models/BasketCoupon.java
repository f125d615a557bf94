package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The coupon applied to a basket (built by CouponData.toBasketCoupon).
 */
@Parcel
public class BasketCoupon {
    public String couponCode;
    public String description;

    public BasketCoupon() {
    }
}
