/*
 * Parses a basket response JSON object, with its products, fees, donations, rewards, discounts,
 * custom fields, coupon and delivery address, into arrays of wrapper objects. It then converts the
 * whole tree into the SDK Basket model. toBasket takes the store and favorite order from the
 * caller. toBasketKeepingFavorites also carries over the favorite and donation state from an
 * earlier Basket, so that state survives a refreshed server response. Each nested wrapper converts
 * itself, and this class only puts the results into lists.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketDonation;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.ArrayList;

import app.core.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketJson {
    public String basketId;
    public String timeMode;
    public String timeWanted;
    public String earliestReadyTime;
    public double subtotal;
    public double salesTax;
    public double total;
    public double tip;
    public double couponDiscount;
    public double discount;
    public long vendorId;
    public boolean vendorOnline;

    public String deliveryMode;

    public double suggestedTipAmount;
    public double suggestedTipPercentage;
    public double totalDonations;
    public double totalFees;
    public double deliveryHandoffCharge;
    public double leadTimeEstimateMinutes;

    public BasketProductJson[] products;
    public FeeJson[] fees;
    public DonationData[] donations;
    public RewardJson[] appliedRewards;
    public DiscountData[] discounts;
    public CustomFieldJson[] customFields;
    public boolean allowsTip;
    /**
     * Private, so the parsed address reaches callers only through Basket.setDeliveryAddress in
     * toBasket.
     */
    private DeliveryAddress deliveryAddress;
    public String contactNumber;
    public CouponData coupon;

    /**
     * Keys read with get* before the has/isNull checks are required; if any of them is missing,
     * construction fails with JSONException.
     */
    public BasketJson(JSONObject json) throws JSONException {
        basketId = json.getString("id");
        timeMode = json.getString("timemode");
        timeWanted = json.getString("timewanted");
        earliestReadyTime = json.getString("earliestreadytime");
        subtotal = json.getDouble("subtotal");
        salesTax = json.getDouble("salestax");
        total = json.getDouble("total");
        tip = json.getDouble("tip");
        couponDiscount = json.getDouble("coupondiscount");
        discount = json.getDouble("discount");
        vendorId = JsonUtils.getLong(json, "vendorid");
        vendorOnline = json.getBoolean("vendoronline");
        deliveryMode = json.getString("deliverymode");
        suggestedTipAmount = json.getDouble("suggestedtipamount");
        suggestedTipPercentage = json.getDouble("suggestedtippercentage");
        totalDonations = json.getDouble("totaldonations");
        totalFees = json.getDouble("totalfees");
        // The server's customer handoff charge is kept here and later exposed as the basket's
        // deliveryFee; it is 0.0 when the key is absent.
        if (json.has("customerhandoffcharge")) {
            deliveryHandoffCharge = json.getDouble("customerhandoffcharge");
        } else {
            deliveryHandoffCharge = 0.0;
        }
        if (json.has("leadtimeestimateminutes")) {
            leadTimeEstimateMinutes = json.getDouble("leadtimeestimateminutes");
        } else {
            leadTimeEstimateMinutes = 0.0;
        }
        if (json.has("discount")) {
            discount = json.getDouble("discount");
        } else {
            discount = 0.0;
        }
        // Each nested array is left null when its key is missing or JSON null; toBasket turns a
        // null array into an empty list.
        if (!json.isNull("products")) {
            JSONArray a = json.getJSONArray("products");
            products = new BasketProductJson[a.length()];
            for (int i = 0; i < a.length(); i++) {
                products[i] = new BasketProductJson(a.getJSONObject(i));
            }
        }
        if (!json.isNull("fees")) {
            JSONArray a = json.getJSONArray("fees");
            fees = new FeeJson[a.length()];
            for (int i = 0; i < a.length(); i++) {
                fees[i] = new FeeJson(a.getJSONObject(i));
            }
        }
        if (!json.isNull("donations")) {
            JSONArray a = json.getJSONArray("donations");
            donations = new DonationData[a.length()];
            for (int i = 0; i < a.length(); i++) {
                donations[i] = new DonationData(a.getJSONObject(i));
            }
        }
        if (!json.isNull("appliedrewards")) {
            JSONArray a = json.getJSONArray("appliedrewards");
            appliedRewards = new RewardJson[a.length()];
            for (int i = 0; i < a.length(); i++) {
                appliedRewards[i] = new RewardJson(a.getJSONObject(i));
            }
        }
        if (!json.isNull("discounts")) {
            JSONArray a = json.getJSONArray("discounts");
            discounts = new DiscountData[a.length()];
            for (int i = 0; i < a.length(); i++) {
                discounts[i] = new DiscountData(a.getJSONObject(i));
            }
        }
        if (!json.isNull("customfields")) {
            JSONArray a = json.getJSONArray("customfields");
            customFields = new CustomFieldJson[a.length()];
            for (int i = 0; i < a.length(); i++) {
                customFields[i] = new CustomFieldJson(a.getJSONObject(i));
            }
        }
        // allowsTip keeps its default of false when the key is absent.
        if (json.has("allowstip")) {
            allowsTip = json.getBoolean("allowstip");
        }
        if (!json.isNull("deliveryaddress")) {
            deliveryAddress = new DeliveryAddress(json.getJSONObject("deliveryaddress"));
        }
        if (json.has("contactnumber")) {
            contactNumber = json.getString("contactnumber");
        }
        // isNull already covers a missing key, so the has check adds nothing to the outcome;
        // coupon stays null unless a real object is present.
        if (json.has("coupon") && !json.isNull("coupon")) {
            coupon = new CouponData(json.getJSONObject("coupon"));
        }
    }

    public String getBasketId() {
        return basketId;
    }

    /**
     * keptFavoritesBasket must be non-null. Its store and favoriteOrder are passed to toBasket,
     * and its initial favorites and donation references are copied onto the new basket.
     */
    public Basket toBasketKeepingFavorites(Basket keptFavoritesBasket) {
        Basket basket = toBasket(keptFavoritesBasket.store, keptFavoritesBasket.favoriteOrder);
        basket.initialFavoriteProducts = keptFavoritesBasket.initialFavoriteProducts;
        basket.initialFavoriteOrder = keptFavoritesBasket.initialFavoriteOrder;
        basket.donation = keptFavoritesBasket.donation;
        return basket;
    }

    /**
     * Builds a fresh Basket; every list field is assigned a new, possibly empty, ArrayList, so
     * none is left null by this method.
     */
    public Basket toBasket(Store store, FavoriteOrder favoriteOrder) {
        final Basket basket = new Basket();
        basket.basketId = basketId;
        basket.vendorId = vendorId;
        basket.store = store;
        basket.favoriteOrder = favoriteOrder;
        if (this.coupon != null) {
            basket.coupon = coupon.toBasketCoupon();
        }

        final ArrayList<BasketDonation> basketDonations = new ArrayList<>();
        // The length check changes nothing, because an empty array would add nothing anyway; the
        // result is an empty list for null or empty donations.
        if (this.donations != null && this.donations.length > 0) {
            for (DonationData data : donations) {
                basketDonations.add(data.toBasketDonation());
            }
        }
        basket.oloDonations = basketDonations;
        final ArrayList<BasketProduct> basketProducts = new ArrayList<>();
        if (products != null) {
            for (BasketProductJson basketProductJson : products) {
                basketProducts.add(basketProductJson.toBasketProduct());
            }
        }
        basket.products = basketProducts;
        final ArrayList<OrderFee> orderFees = new ArrayList<>();
        if (fees != null) {
            for (FeeJson feeJson : fees) {
                // Fees with an internal name use the three-argument OrderFee constructor; fees
                // without one use the description and amount only.
                if (feeJson.getInternalName() != null) {
                    orderFees.add(new OrderFee(feeJson.getDescription(), feeJson.getInternalName(), feeJson.getAmount()));
                } else {
                    orderFees.add(new OrderFee(feeJson.getDescription(), feeJson.getAmount()));
                }
            }
        }
        basket.fees = orderFees;
        final ArrayList<LoyaltyReward> loyaltyRewards = new ArrayList<>();
        if (appliedRewards != null) {
            for (RewardJson rewardJson : appliedRewards) {
                loyaltyRewards.add(rewardJson.toLoyaltyReward());
            }
        }
        basket.appliedRewards = loyaltyRewards;
        final ArrayList<BasketCustomField> basketCustomFields = new ArrayList<>();
        if (customFields != null) {
            for (CustomFieldJson customFieldJson : customFields) {
                basketCustomFields.add(customFieldJson.toBasketCustomField());
            }
        }
        basket.customFields = basketCustomFields;
        final ArrayList<Discount> appliedDiscounts = new ArrayList<>();
        if (discounts != null) {
            for (DiscountData discount : discounts) {
                appliedDiscounts.add(discount.toDiscount());
            }
        }
        basket.appliedDiscounts = appliedDiscounts;
        basket.suggestedTipAmount = suggestedTipAmount;
        basket.suggestedTipPercentage = suggestedTipPercentage;
        basket.totalDonations = totalDonations;
        basket.totalFees = totalFees;
        // The comparison is exact and case-sensitive: a timemode of "asap" sets true, while
        // "ASAP", any other value or null sets false.
        basket.isAsapOrder = "asap".equals(timeMode);
        basket.timeWanted = timeWanted;
        basket.earliestReadyTime = earliestReadyTime;
        basket.subtotal = subtotal;
        basket.salesTax = salesTax;
        basket.total = total;
        basket.tip = tip;
        basket.couponDiscount = couponDiscount;
        basket.discount = discount;
        basket.deliveryFee = deliveryHandoffCharge;
        basket.leadEstimateTimeInMins = leadTimeEstimateMinutes;
        basket.deliveryMode = deliveryMode;
        basket.vendorOnline = vendorOnline;
        basket.allowsTip = allowsTip;
        // Only called when an address was parsed, so a basket without one keeps whatever default
        // Basket has.
        if (deliveryAddress != null) {
            basket.setDeliveryAddress(deliveryAddress);
        }
        basket.contactNumber = contactNumber;
        return basket;
    }
}
