/*
 * Cancels, edits and queries orders through the shared ApiClient. Each response becomes an order,
 * basket or delivery-status object.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.BasketJson;
import app.basket.json.DeliveryStatusData;
import app.basket.json.RecentOrderData;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderService {
    private static ApiClient api = ApiClient.getInstance();

    public static RecentOrderData cancelOrder(String orderId) throws Exception {
        // Cancel and edit post an empty string body rather than null, with the order id as the
        // only URL argument.
        JSONObject json = api.post(ApiEndpoints.ApiEndpoint.order_cancel, "", orderId);
        return new RecentOrderData(json);
    }

    public static BasketJson editOrder(String orderId) throws Exception {
        JSONObject json = api.post(ApiEndpoints.ApiEndpoint.order_edit, "", orderId);
        return new BasketJson(json);
    }

    public static DeliveryStatusData getDeliveryStatus(String orderId) throws IOException, JSONException, DrabeLioException {
        // Both endpoints take only orderId. ApiClient.authenticated decides the endpoint and
        // nothing else.
        JSONObject json = ApiClient.authenticated ? api.get(ApiEndpoints.ApiEndpoint.order_delivery_status, orderId) : api.get(ApiEndpoints.ApiEndpoint.order_delivery_status_no_auth, orderId);
        JSONArray deliveriesArr = json.getJSONArray("deliveries");
        // Only the first delivery is returned. An empty "deliveries" array makes getJSONObject(0)
        // throw JSONException.
        DeliveryStatusData deliveryStatus = new DeliveryStatusData(deliveriesArr.getJSONObject(0));
        return deliveryStatus;
    }

    public static RecentOrderData getOrderStatus(String orderRef) throws IOException, JSONException, DrabeLioException {
        // The status lookup by reference uses one endpoint whatever ApiClient.authenticated is.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.order_status_byref, orderRef);
        return new RecentOrderData(json);
    }
}
