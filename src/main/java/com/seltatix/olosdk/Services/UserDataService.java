/*
 * Wraps user-account REST calls in static methods. Each method picks the authenticated or no-auth
 * variant of an endpoint from the shared ApiClient.authenticated flag and sends the request
 * through the single ApiClient instance. List replies become arrays of model objects by passing
 * each array element to that model's JSONObject constructor. The authToken argument is only
 * forwarded on the authenticated path and is ignored otherwise. getSavedBillingAccounts calls
 * getStoredValue to fill missing balances, so one listing can cost several requests, and network,
 * parse and SDK errors are not caught here but reach the caller.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.AccountBalance;
import app.basket.json.BillingAccountData;
import app.basket.json.DeliveryAddress;
import app.basket.json.PastOrder;
import app.basket.json.RecentOrderData;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDataService {
    /**
     * Taken once when the class initializes, so every call shares the same client and its
     * authentication state.
     */
    private static ApiClient apiClient = ApiClient.getInstance();

    /**
     * The id goes after the token on the authenticated path, or is the only endpoint argument
     * otherwise. The null second argument is passed in both branches. Nothing is returned, so
     * success shows only as the absence of an exception.
     */
    public static void deleteBillingAccount(String authToken, long billingAccountId) throws IOException, JSONException, DrabeLioException {
        if (ApiClient.authenticated) {
            apiClient.delete(ApiEndpoints.ApiEndpoint.users_delete_billingaccount, null, authToken, billingAccountId);
        } else {
            apiClient.delete(ApiEndpoints.ApiEndpoint.users_delete_billingaccount_no_auth, null, billingAccountId);
        }
    }

    public static void deleteDeliveryAddress(String authToken, long deliveryAddressId) throws IOException, JSONException, DrabeLioException {
        if (ApiClient.authenticated) {
            apiClient.delete(ApiEndpoints.ApiEndpoint.user_delete_delivery_address, null, authToken, deliveryAddressId);
        } else {
            apiClient.delete(ApiEndpoints.ApiEndpoint.user_delete_delivery_address_no_auth, null, deliveryAddressId);
        }
    }

    public static DeliveryAddress[] getDeliveryAddresses(String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject jsonResponse;

        if (ApiClient.authenticated) {
            jsonResponse = apiClient.get(ApiEndpoints.ApiEndpoint.user_delivery_addresses, authToken);
        } else {
            jsonResponse = apiClient.get(ApiEndpoints.ApiEndpoint.user_delivery_addresses_no_auth);
        }

        // getJSONArray throws JSONException when the key is missing or is not an array. An empty
        // array yields a zero-length result, not null.
        JSONArray addresses = jsonResponse.getJSONArray("deliveryaddresses");
        DeliveryAddress[] deliveryAddresses = new DeliveryAddress[addresses.length()];

        for (int i = 0; i < addresses.length(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            deliveryAddresses[i] = new DeliveryAddress(address);
        }

        return deliveryAddresses;
    }

    /**
     * Manual-fire and recent-order replies both list their entries under "orders"; only the model
     * built from each entry differs.
     */
    public static PastOrder[] getManualFireOrders(String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject response;

        if (ApiClient.authenticated) {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.users_manualfire_orders, authToken);
        } else {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.users_manualfire_orders_no_auth);
        }

        return parseManualFireOrders(response);
    }

    public static RecentOrderData[] getRecentOrders(String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject response;

        if (ApiClient.authenticated) {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.users_recentorders, authToken);
        } else {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.users_recentorders_no_auth);
        }

        return parseRecentOrders(response);
    }

    public static BillingAccountData[] getSavedBillingAccounts(String authToken) throws IOException, JSONException, DrabeLioException {
        BillingAccountData[] billingAccounts;

        if (ApiClient.authenticated) {
            billingAccounts = parseBillingAccounts(apiClient.get(ApiEndpoints.ApiEndpoint.users_saved_billingaccounts, authToken));
        } else {
            billingAccounts = parseBillingAccounts(apiClient.get(ApiEndpoints.ApiEndpoint.users_saved_billingaccounts_no_auth));
        }

        // Accounts without a balance get it fetched separately
        for (BillingAccountData billingAccount : billingAccounts) {
            // Each null balance triggers one more sequential request through getStoredValue with
            // the same token. If any of them throws, the whole list is lost, not just that
            // account's balance. For three accounts with one missing balance, four requests are
            // made in total.
            if (billingAccount.getBalance() == null)
                billingAccount.setBalance(getStoredValue(authToken, billingAccount.getAccountId()));
        }

        return billingAccounts;
    }

    /**
     * Builds the balance model from the entire reply object, unlike the list methods, which first
     * unwrap a named array.
     */
    public static AccountBalance getStoredValue(String authToken, long accountId) throws IOException, JSONException, DrabeLioException {
        JSONObject response;

        if (ApiClient.authenticated) {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.user_storedvalue, authToken, accountId);
        } else {
            response = apiClient.get(ApiEndpoints.ApiEndpoint.user_storedvalue_no_auth, accountId);
        }

        return new AccountBalance(response);
    }

    /**
     * Positions in the result match positions in the reply array. A non-object element makes
     * getJSONObject throw and aborts the whole parse.
     */
    private static BillingAccountData[] parseBillingAccounts(JSONObject accountsList) throws JSONException {
        JSONArray accounts = accountsList.getJSONArray("billingaccounts");
        BillingAccountData[] billingAccounts = new BillingAccountData[accounts.length()];

        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            billingAccounts[i] = new BillingAccountData(account);
        }

        return billingAccounts;
    }

    private static PastOrder[] parseManualFireOrders(JSONObject ordersList) throws JSONException {
        JSONArray manualFireOrders = ordersList.getJSONArray("orders");
        PastOrder[] orders = new PastOrder[manualFireOrders.length()];

        for (int i = 0; i < manualFireOrders.length(); i++) {
            JSONObject mfo = manualFireOrders.getJSONObject(i);
            orders[i] = new PastOrder(mfo);
        }

        return orders;
    }

    private static RecentOrderData[] parseRecentOrders(JSONObject ordersList) throws JSONException {
        JSONArray recentOrders = ordersList.getJSONArray("orders");
        RecentOrderData[] orders = new RecentOrderData[recentOrders.length()];

        for (int i = 0; i < recentOrders.length(); i++) {
            JSONObject recentOrder = recentOrders.getJSONObject(i);
            orders[i] = new RecentOrderData(recentOrder);
        }

        return orders;
    }
}
