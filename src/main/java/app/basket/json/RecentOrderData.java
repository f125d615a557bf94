/*
 * Holds a past order read from JSON, with its totals, vendor, timing, products, fees, donations,
 * discounts, custom fields and delivery address, and converts it to the SDK's RecentOrder. The
 * JSON constructor fills the public fields, requiring the core string and total keys and
 * tolerating absent optional ones; toRecentOrder then maps each nested item through its own class.
 * The RxJava observables used here have no scheduler and run synchronously, so every list is
 * complete before toRecentOrder returns.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderDonation;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class RecentOrderData {
	public String orderId;
	public String oloId;
	public String status;
	public String arrivalStatus;
	public double subtotal;
	public double taxes;
	public double total;
	public double totalDonations;
	public double totalFees;
	public double discount;
	public double tip;
	public boolean editable;
	public String orderRef;
	public String timePlaced;
	public String readyTime;
	public String timeMode;
	public long vendorId;
	public String vendorName;
	public String vendorReference;
	public String deliveryMode;
	public OrderProductData[] products;
	public OrderProductData[] unavailableProducts;
	public FeeJson[] fees;
	public DonationData[] donations;
	public DiscountData[] discounts;
	public CustomFieldJson[] customFields;
	public DeliveryAddress deliveryAddress;
	public double customerHandOffCharge;

	/**
	 * Leaves every field at its Java default; toRecentOrder then copies zeros and nulls, with null
	 * arrays either skipped or turned into empty lists.
	 */
	public RecentOrderData() {}

	/**
	 * Requires orderFees to be non-null; toRecentOrder creates the list before any fee reaches
	 * here.
	 */
	private static void addFee(RecentOrder recentOrder, OrderFee fee) {
		recentOrder.orderFees.add(fee);
	}

	public RecentOrder toRecentOrder() {
		RecentOrder recentOrder = new RecentOrder();
		recentOrder.orderId = orderId;
		recentOrder.oloId = oloId;
		recentOrder.status = status;
		recentOrder.arrivalStatus = arrivalStatus;

		// Without products, orderProducts keeps RecentOrder's default; with them it gets one
		// OrderProduct per entry in JSON order.
		if (products != null) {
			recentOrder.orderProducts = new ArrayList<>();
			rx.Observable.from(products).map(new rx.functions.Func1<OrderProductData, OrderProduct>() {
				@Override
				public OrderProduct call(OrderProductData data) {
					return data.toOrderProduct();
				}
			}).subscribe(new rx.functions.Action1<OrderProduct>() {
				@Override
				public void call(OrderProduct orderProduct) {
					recentOrder.orderProducts.add(orderProduct);
				}
			});
		}
		// unavailableProducts is always a list, empty when the JSON had none.
		recentOrder.unavailableProducts = new ArrayList<>();
		if (unavailableProducts != null && unavailableProducts.length != 0) {
			rx.Observable.from(unavailableProducts).map(new rx.functions.Func1<OrderProductData, OrderProduct>() {
				@Override
				public OrderProduct call(OrderProductData data) {
					return data.toOrderProduct();
				}
			}).subscribe(new rx.functions.Action1<OrderProduct>() {
				@Override
				public void call(OrderProduct orderProduct) {
					recentOrder.unavailableProducts.add(orderProduct);
				}
			});
		}

		// orderFees is only created when fees exist, so an order without fees keeps RecentOrder's
		// default value.
		if(fees != null) {
			recentOrder.orderFees = new ArrayList<>();
			rx.Observable.from(fees).map(FeeJson::toOrderFee).subscribe(data -> addFee(recentOrder, data));
		}

		// Donations and discounts below always end up as lists; for example a JSON donations array
		// of two entries gives two OrderDonation items carrying each amount and description.
		ArrayList<OrderDonation> donations = new ArrayList<>();
		if (this.donations != null && this.donations.length > 0) {
			for (DonationData donationData : this.donations) {
				donations.add(new OrderDonation(donationData.amount, donationData.description));
			}
		}
		recentOrder.donations = donations;


		ArrayList<Discount> discounts = new ArrayList<>();
		if (this.discounts != null && this.discounts.length > 0) {
			for (DiscountData data : this.discounts) {
				discounts.add(new Discount(data.amount, data.description));
			}
		}
		recentOrder.orderDiscounts = discounts;
		recentOrder.subtotal = subtotal;
		recentOrder.taxes = taxes;
		recentOrder.total = total;
		recentOrder.discount = discount;
		recentOrder.tip = tip;
		recentOrder.totalFees = totalFees;
		recentOrder.totalDonations = totalDonations;
		recentOrder.orderRef = orderRef;
		recentOrder.timePlaced = timePlaced;
		recentOrder.readyTime = readyTime;
		recentOrder.timeMode = timeMode;
		recentOrder.deliveryMode = deliveryMode;
		recentOrder.vendorId = vendorId;
		recentOrder.vendorName = vendorName;
		recentOrder.vendorReference = vendorReference;
		recentOrder.isEditable = editable;
		// customFields is always a fresh list, filled through toBasketCustomField in JSON order.
		recentOrder.customFields = new ArrayList<>();
		if(customFields != null){
			rx.Observable.from(customFields).forEach(new rx.functions.Action1<CustomFieldJson>() {
				@Override
				public void call(CustomFieldJson customFieldJson) {
					recentOrder.customFields.add(customFieldJson.toBasketCustomField());
				}
			});
		}
		// deliveryAddress is null when the JSON had none.
		recentOrder.setDeliveryAddress(deliveryAddress);
		recentOrder.customerHandOffCharge = customerHandOffCharge;
		return recentOrder;
	}

	public RecentOrderData(JSONObject json) throws JSONException {
		// These getString and getDouble reads throw JSONException when their key is absent, so a
		// response missing id, total or vendorname fails the whole parse.
		orderId = json.getString("id");
		oloId = json.getString("oloid");
		status = json.getString("status");
		arrivalStatus = json.getString("arrivalstatus");
		subtotal = json.getDouble("subtotal");
		// The order's tax arrives under salestax.
		taxes = json.getDouble("salestax");
		total = json.getDouble("total");
		// Absent totals for donations and fees read as 0.
		totalDonations = json.optDouble("totaldonations", 0);
		totalFees = json.optDouble("totalfees", 0);

		// discount, tip and iseditable are read only when present; otherwise they stay 0, 0 and
		// false.
		if (json.has("discount"))
			discount = json.getDouble("discount");

		if (json.has("tip"))
			tip = json.getDouble("tip");

		if (json.has("iseditable"))
			editable = json.getBoolean("iseditable");

		orderRef = json.getString("orderref");
		timePlaced = json.getString("timeplaced");
		readyTime = json.getString("readytime");
		timeMode = json.getString("timemode");

		vendorId = JsonUtils.getLong(json, "vendorid");
		vendorName = json.getString("vendorname");

		vendorReference = json.getString("vendorextref");
		deliveryMode = json.getString("deliverymode");

		// Each product and unavailable product entry is parsed by OrderProductData, and a
		// malformed entry aborts the whole order.
		if (!json.isNull("products")) {
			JSONArray productsArr = json.getJSONArray("products");
			products = new OrderProductData[productsArr.length()];
			for (int i = 0; i < productsArr.length(); i++) {
				products[i] = new OrderProductData(productsArr.getJSONObject(i));
			}
		}

		if (!json.isNull("unavailableproducts")) {
			JSONArray unavailableProductsArr = json.getJSONArray("unavailableproducts");
			unavailableProducts = new OrderProductData[unavailableProductsArr.length()];
			for (int i = 0; i < unavailableProductsArr.length(); i++) {
				unavailableProducts[i] = new OrderProductData(unavailableProductsArr.getJSONObject(i));
			}
		}

		if (!json.isNull("fees")) {
			JSONArray fee = json.getJSONArray("fees");
			fees = new FeeJson[fee.length()];
			for (int f = 0; f < fee.length(); f++) {
				fees[f] = new FeeJson(fee.getJSONObject(f));
			}
		}

		// An absent or empty donations array leaves this.donations null; toRecentOrder then
		// produces an empty donation list.
		JSONArray donations = json.optJSONArray("donations");
		if(donations != null) {
			if (donations.length() > 0) {
				this.donations = new DonationData[donations.length()];
				for (int d = 0; d < donations.length(); d++) {
					this.donations[d] = new DonationData(donations.getJSONObject(d));
				}
			}
		}

		if (!json.isNull("discounts")) {
			JSONArray discounts = json.getJSONArray("discounts");
			this.discounts = new DiscountData[discounts.length()];
			for (int di = 0; di < discounts.length(); di++) {
				this.discounts[di] = new DiscountData(discounts.getJSONObject(di));
			}
		}
		if (!json.isNull("customfields")) {
			JSONArray array = json.getJSONArray("customfields");
			customFields = new CustomFieldJson[array.length()];
			for (int i=0; i < array.length(); i++) {
				customFields[i] = new CustomFieldJson(array.getJSONObject(i));
			}

		}

		// An absent or JSON-null address leaves deliveryAddress null; the same holds for
		// customerhandoffcharge, which then stays 0.
		if (json.has("deliveryaddress") && !json.isNull("deliveryaddress"))
			deliveryAddress = new DeliveryAddress(json.getJSONObject("deliveryaddress"));

		if (json.has("customerhandoffcharge") && !json.isNull("customerhandoffcharge"))
			customerHandOffCharge = json.getDouble("customerhandoffcharge");
	}
}
