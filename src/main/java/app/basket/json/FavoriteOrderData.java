/*
 * Holds a saved favorite order read from JSON and converts it, with its products, into the SDK
 * favorite order model. The JSON constructor builds one OrderProductData per entry of the products
 * array; toFavoriteOrder then maps each to an order product, keeping array order. The no-argument
 * constructor leaves every field at its default, with products null.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FavoriteOrderData {

    public long id;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public OrderProductData[] products;

    public FavoriteOrderData() {
    }


    public FavoriteOrder toFavoriteOrder() {
        final FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = this.id;
        favoriteOrder.name = name;
        favoriteOrder.vendorId = vendorId;
        favoriteOrder.vendorName = vendorName;
        favoriteOrder.disabled = disabled;
        favoriteOrder.online = online;
        favoriteOrder.orderProducts = new ArrayList<>();
        // A null products array, as left when the products key is missing or JSON null, yields an
        // empty product list rather than null.
        if (products != null) {
            // With no scheduler in the chain, the Observable emits synchronously on this thread,
            // so the list is fully filled before the method returns.
            Observable
                    .from(products)
                    .map(new Func1<OrderProductData, OrderProduct>() {
                        @Override
                        public OrderProduct call(OrderProductData orderProductData) {
                            return orderProductData.toOrderProduct();
                        }
                    })
                    .subscribe(new Action1<OrderProduct>() {
                            @Override
                            public void call(OrderProduct aOrderProduct) {
                                favoriteOrder.orderProducts.add(aOrderProduct);
                            }
                        }
                    );
        }
        return favoriteOrder;
    }

    public FavoriteOrderData(JSONObject jObject) throws JSONException {
        this.id = JsonUtils.getLong(jObject, "id");
        this.name = jObject.getString("name");
        this.vendorId = JsonUtils.getLong(jObject, "vendorid");
        this.vendorName = jObject.getString("vendorname");
        this.disabled = jObject.getBoolean("disabled");
        this.online = jObject.getBoolean("online");
        // isNull also covers a missing key, so products stays null in both cases.
        if (!jObject.isNull("products")) {
            JSONArray products = jObject.getJSONArray("products");
            this.products = new OrderProductData[products.length()];
            for (int i = 0; i < products.length(); i++) {
                this.products[i] = new OrderProductData(products.getJSONObject(i));
            }
        }
    }
}
