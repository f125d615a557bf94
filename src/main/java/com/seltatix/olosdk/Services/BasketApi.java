package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.AccountBalance;
import app.basket.json.BasketJson;
import app.basket.json.BasketProductRequest;
import app.basket.json.BasketTotals;
import app.basket.json.BasketTransferJson;
import app.basket.json.BillingSchemeData;
import app.basket.json.CustomFieldJson;
import app.basket.json.DeliveryAddress;
import app.basket.json.FavoriteOrderData;
import app.basket.json.ManualFireRequest;
import app.basket.json.MembershipGroup;
import app.basket.json.ProductMessageJson;
import app.basket.json.RecentOrderData;
import app.basket.json.RewardJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketApi {
    public static String payInStore = "payinstore";
    public static String creditCard = "creditcard";
    public static String giftCard = "giftcard";
    /**
     * Holds the shared ApiClient instance. A client installed later with setClient is still seen
     * here.
     */
    private static ApiClient api = ApiClient.getInstance();

    // Set optional time wanted on basket
    public static BasketJson setTimeWanted(String basketId, ManualFireRequest timeWanted) throws IOException, JSONException, DrabeLioException {
        // The id is passed as the URL argument, and the request body is the serialized time
        // wanted.
        JSONObject json = api.put(ApiEndpoints.ApiEndpoint.baskets_set_timewanted, timeWanted.toJson().toString(), basketId);
        return new BasketJson(json);
    }

    // Remove optional time wanted on basket
    public static BasketJson clearTimeWanted(String basketId) throws IOException, JSONException, DrabeLioException {
        // Uses the same endpoint as setTimeWanted, but with DELETE and no body.
        JSONObject json = api.delete(ApiEndpoints.ApiEndpoint.baskets_set_timewanted, null, basketId);
        return new BasketJson(json);
    }

    /**
     * Sets the tip for a basket.
     */
    public static BasketJson setTip(String basketId, double tipValue) throws IOException, JSONException, DrabeLioException {
        JSONObject requestJson = new JSONObject();
        requestJson.put("amount", tipValue);
        JSONObject responseJson = api.put(ApiEndpoints.ApiEndpoint.baskets_set_tip, requestJson.toString(), basketId);
        return new BasketJson(responseJson);
    }

    /**
     * Transfers a basket to another vendor.
     *
     * @param basketId   The basket id.
     * @param vendorId   The id of the new vendor.
     * @return - BasketTransferJson
     */
    public static BasketTransferJson transferBasket(String basketId, long vendorId) throws Exception {
        JSONObject requestJson = new JSONObject();
        requestJson.put("vendorid", vendorId);
        // The response is parsed as a transfer result, not as a basket.
        JSONObject responseJson = api.post(ApiEndpoints.ApiEndpoint.baskets_transfer, requestJson.toString(), basketId);
        return new BasketTransferJson(responseJson);
    }

    /**
     * Updates the specified products in the basket.
     *
     * @param basketId the basket id.
     * @param productsToUpdate the new products.
     * @return BasketJson
     */
    public static BasketJson updateProducts(String basketId, BasketProductRequest[] productsToUpdate) throws Exception {
        JSONObject requestJson = new JSONObject();

        JSONArray productsArray = new JSONArray();
        // Products are put by index, so the request keeps the caller's order. An empty array sends
        // "products": [].
        for (int i = 0; i < productsToUpdate.length; i++) {
            JSONObject product = productsToUpdate[i].toJson();
            productsArray.put(i, product);
        }
        requestJson.put("products", productsArray);

        JSONObject responseJson = api.put(ApiEndpoints.ApiEndpoint.baskets_update_products, requestJson.toString(), basketId);
        // The response must contain an "errors" array. If the key is missing, getJSONArray throws
        // JSONException.
        JSONArray errorArray = responseJson.getJSONArray("errors");

        ArrayList<ProductMessageJson> productErrors = new ArrayList<ProductMessageJson>();
        for (int i = 0; i < errorArray.length(); i++) {
            productErrors.add(new ProductMessageJson(errorArray.getJSONObject(i)));
        }

        // A single product error rejects the whole batch. The returned basket is then never
        // parsed, and the caller gets the list of errors instead.
        if (!productErrors.isEmpty()) {
            throw new OloInvalidProductBatchException(productErrors);
        }

        return new BasketJson(responseJson.getJSONObject("basket"));
    }

    /**
     * Validates a basket.
     *
     * @return the total amount payable.
     */
    public static BasketTotals validateBasket(String basketId) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.post(ApiEndpoints.ApiEndpoint.baskets_validate, null, basketId);
        return new BasketTotals(json);
    }

    /**
     * Adds products to a basket.
     *
     * @param basketId The basket identifier.
     * @param products The products to add.
     * @return The updated basket.
     */
    public static BasketJson addProducts(String basketId, BasketProductRequest[] products) throws Exception {
        JSONObject json = new JSONObject();

        JSONArray array = new JSONArray();
        // Same batch handling as updateProducts, but it POSTs to the add endpoint.
        for (int i = 0; i < products.length; i++) {
            JSONObject product = products[i].toJson();
            array.put(i, product);
        }
        json.put("products", array);

        JSONObject response = api.post(ApiEndpoints.ApiEndpoint.baskets_add_products, json.toString(), basketId);
        JSONArray errors = response.getJSONArray("errors");

        ArrayList<ProductMessageJson> productErrors = new ArrayList<ProductMessageJson>();
        for (int i = 0; i < errors.length(); i++) {
            productErrors.add(new ProductMessageJson(errors.getJSONObject(i)));
        }

        // Any error aborts the call, even if the server also returned a basket.
        if (!productErrors.isEmpty()) {
            throw new OloInvalidProductBatchException(productErrors);
        }

        return new BasketJson(response.getJSONObject("basket"));
    }

    /**
     * Applies a coupon to the basket.
     *
     * @param basketId   The basket.
     * @param couponCode The coupon barcode.
     * @return An updated basket.
     */
    public static BasketJson applyCoupon(String basketId, String couponCode) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("couponcode", couponCode);
        JSONObject response = api.put(ApiEndpoints.ApiEndpoint.baskets_apply_coupon, json.toString(), basketId);
        return new BasketJson(response);
    }

    /**
     * Adds a loyalty ID to the basket.
     *
     * @param basketId           The basket.
     * @param membershipGroupId  The loyalty membership group ID.
     * @param loyaltyReferenceId The reference ID for the loyalty account.
     * @return An updated basket.
     */
    public static BasketJson addLoyaltyReference(String basketId, long membershipGroupId, String loyaltyReferenceId) throws Exception {
        // Wraps the single id so that the request body always carries a "references" array.
        return addLoyaltyReferences(basketId, membershipGroupId, Collections.singletonList(loyaltyReferenceId));
    }

    /**
     * Adds a loyalty ID to the basket.
     *
     * @param basketId           The basket.
     * @param membershipGroupId  The loyalty membership group ID.
     * @param loyaltyReferenceIds The reference IDs for the loyalty account.
     * @return An updated basket.
     */
    public static BasketJson addLoyaltyReferences(String basketId, long membershipGroupId, List<String> loyaltyReferenceIds) throws Exception {
        JSONObject json = new JSONObject();
        json.put("membershipid", membershipGroupId);
        // The list becomes a JSON array in the list's order. For example, ["a","b"] is sent as
        // "references":["a","b"].
        json.put("references", new JSONArray(loyaltyReferenceIds));
        JSONObject response = api.put(ApiEndpoints.ApiEndpoint.baskets_loyalty_byref, json.toString(), basketId);
        return new BasketJson(response);
    }

    /***
     * Create a new basket at this vendor.
     *
     * @param vendorId      The vendor ID.
     * @return the new basket.
     */
    public static BasketJson createBasket(long vendorId,String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("vendorid", vendorId);

        // The authtoken key is sent only for authenticated clients. Unauthenticated requests omit
        // it entirely.
        if (ApiClient.authenticated) {
            // A missing token is sent as an explicit JSON null
            json.put("authtoken", authToken == null ? JSONObject.NULL : authToken);
        }
        JSONObject response = api.post(ApiEndpoints.ApiEndpoint.baskets_create, json.toString());
        return new BasketJson(response);
    }

    private static BasketJson createFavoriteBasket(JSONObject json, String authToken) throws IOException, JSONException, DrabeLioException {
        // The authenticated endpoint takes authToken as a URL argument. The no-auth endpoint
        // takes none.
        JSONObject response = ApiClient.authenticated ? api.post(ApiEndpoints.ApiEndpoint.baskets_create_fav, json.toString(), authToken) : api.post(ApiEndpoints.ApiEndpoint.baskets_create_fav_no_auth, json.toString());
        return new BasketJson(response);
    }

    /**
     * Add a new basket using the favorite order.
     *
     * @param faveOrder the favorite order.
     * @return the new basket.
     */
    public static BasketJson createBasketFromFavorite(FavoriteOrderData faveOrder, String authToken, Boolean ignoreUnavailableProducts) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("faveid", faveOrder.id);
        // If ignoreUnavailableProducts is null, org.json's put removes the key instead of sending
        // a null value.
        json.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        return createFavoriteBasket(json, authToken);
    }

    /**
     * Create a new basket using a previous order.
     *
     * @param order          The previous order.
     * @return A new basket.
     */
    public static BasketJson createBasketFromOrder(RecentOrderData order, String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("id", order.orderId);
        // Sends no ignoreunavailableproducts key. Use createBasketFromOrderWithOptions to control
        // it.
        JSONObject response = ApiClient.authenticated ? api.post(ApiEndpoints.ApiEndpoint.baskets_create_order, json.toString(), authToken) : api.post(ApiEndpoints.ApiEndpoint.baskets_create_order_no_auth, json.toString());
        return new BasketJson(response);
    }

    public static BasketJson createBasketFromOrderWithOptions(RecentOrderData order, String authToken, Boolean ignoreUnavailableProducts) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("id", order.orderId);
        // A null flag drops the key from the body, the same as in createBasketFromFavorite.
        json.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        JSONObject response = ApiClient.authenticated ? api.post(ApiEndpoints.ApiEndpoint.baskets_create_order, json.toString(), authToken) : api.post(ApiEndpoints.ApiEndpoint.baskets_create_order_no_auth, json.toString());
        return new BasketJson(response);
    }

    /**
     * Delete a product in the basket.
     *
     * @param basketId  The basket.
     * @param productId The product to delete.
     * @return The updated basket.
     */
    public static BasketJson deleteProduct(String basketId, long productId) throws IOException, JSONException, DrabeLioException {
        // The URL arguments are basketId then productId, in the endpoint's placeholder order.
        JSONObject json = api.delete(ApiEndpoints.ApiEndpoint.baskets_delete_product, null, basketId, productId);
        return new BasketJson(json);
    }

    /**
     * Gets the specified basket.
     *
     * @return the basket.
     */
    public static BasketJson getBasket(String basketId) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.baskets, basketId);
        return new BasketJson(json);
    }

    // Get available billingschemes for basket
    public static BillingSchemeData getBillingScheme(String basketId, String type) throws Exception {
        // Returns null when the basket offers no scheme of the requested type.
        return findBillingScheme(getBillingSchemes(basketId), type);
    }

    /**
     * The first scheme whose type matches wins, and null is returned if none match. The type must
     * not be null. A scheme with a null type simply does not match.
     */
    public static BillingSchemeData findBillingScheme(BillingSchemeData[] billingSchemes, String type) {
        BillingSchemeData foundScheme = null;
        for (BillingSchemeData billingScheme : billingSchemes) {
            if (type.equals(billingScheme.type)) {
                foundScheme = billingScheme;
                break;
            }
        }
        return foundScheme;
    }

    // Get available billingschemes for basket
    public static BillingSchemeData[] getBillingSchemes(String basketId) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.baskets_billing_schemes, basketId);
        return parseBillingSchemes(json);
    }

    // Check any available balance on gift card
    public static AccountBalance retrieveGiftCardBalance(String basketId, String billingSchemeId, String cardNumber, String pin) throws Exception {
        JSONObject json = new JSONObject();
        json.put("cardnumber", cardNumber);
        json.put("pin", pin);
        // Two URL arguments: the basket id, then the billing scheme id.
        JSONObject response = api.post(ApiEndpoints.ApiEndpoint.baskets_billing_schemes_retrieve_balance, json.toString(), basketId, billingSchemeId);
        return new AccountBalance(response);
    }

    /**
     * Gets all loyalty schemes allowed on the basket.
     *
     * @return - Array of MembershipGroup Object
     */
    public static MembershipGroup[] getLoyaltySchemes(String basketId, String authToken) throws IOException, JSONException, DrabeLioException {
        // Only the authenticated endpoint receives authToken. The no-auth endpoint takes
        // just the basket id.
        JSONObject json = ApiClient.authenticated ? api.get(ApiEndpoints.ApiEndpoint.baskets_loyalty_schemes, basketId, authToken) : api.get(ApiEndpoints.ApiEndpoint.baskets_loyalty_schemes_no_auth, basketId);
        return parseLoyaltySchemes(json);
    }

    /**
     * Gets qualifying rewards based on basket content and vouchers.
     */
    public static RewardJson[] getQualifyingRewards(String basketId, long membershipId, String authToken) throws IOException, JSONException, DrabeLioException {
        // URL argument order differs by endpoint. Authenticated sends basketId, authToken,
        // membershipId. No-auth sends basketId, membershipId.
        JSONObject json = ApiClient.authenticated ? api.get(ApiEndpoints.ApiEndpoint.baskets_loyalty_qualifying, basketId, authToken, membershipId) : api.get(ApiEndpoints.ApiEndpoint.baskets_loyalty_qualifying_no_auth, basketId, membershipId);
        return parseRewards(json);
    }

    /**
     * Requires the "billingschemes" key and throws JSONException without it. Output order matches
     * the response.
     */
    private static BillingSchemeData[] parseBillingSchemes(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.getJSONArray("billingschemes");
        BillingSchemeData[] billingSchemes = new BillingSchemeData[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonBillingScheme = jsonArray.getJSONObject(i);
            BillingSchemeData billingScheme = new BillingSchemeData(jsonBillingScheme);
            billingSchemes[i] = billingScheme;
        }
        return billingSchemes;
    }

    private static RewardJson[] parseRewards(JSONObject json) throws JSONException {
        // Requires the "rewards" key. An empty array yields an empty result.
        JSONArray jsonArray = json.getJSONArray("rewards");
        RewardJson[] rewards = new RewardJson[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonReward = jsonArray.getJSONObject(i);
            RewardJson reward = new RewardJson(jsonReward);
            rewards[i] = reward;
        }
        return rewards;
    }

    private static MembershipGroup[] parseLoyaltySchemes(JSONObject json) throws JSONException {
        // Requires the "schemes" key and keeps the server's order.
        JSONArray jsonArray = json.getJSONArray("schemes");
        MembershipGroup[] loyaltySchemes = new MembershipGroup[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonLoyaltyScheme = jsonArray.getJSONObject(i);
            MembershipGroup loyaltyScheme = new MembershipGroup(jsonLoyaltyScheme);
            loyaltySchemes[i] = loyaltyScheme;
        }
        return loyaltySchemes;
    }

    /**
     * Removes a coupon from the basket.
     *
     * @return An updated basket.
     */
    public static BasketJson removeCoupon(String basketId) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.delete(ApiEndpoints.ApiEndpoint.baskets_remove_coupon, null, basketId);
        return new BasketJson(json);
    }

    /**
     * Removes a loyalty balance reference from a basket.
     *
     * @param basketId          The basket.
     * @param membershipGroupId The loyalty membership group ID.
     * @return The updated basket.
     */
    public static BasketJson removeLoyalty(String basketId, long membershipGroupId) throws Exception {
        // URL arguments are basketId then membershipGroupId. No request body is sent.
        JSONObject json = api.delete(ApiEndpoints.ApiEndpoint.baskets_remove_loyalty_byref, null, basketId, membershipGroupId);
        return new BasketJson(json);
    }

    /**
     * Sets a custom field.
     *
     * @param basketId     The basket.
     * @param customFields The custom field key value.
     * @return The updated basket.
     */
    public static BasketJson setCustomField(String basketId, CustomFieldJson customFields) throws Exception {
        JSONObject json = api.put(ApiEndpoints.ApiEndpoint.baskets_set_custom_field, customFields.toJson().toString(), basketId);
        return new BasketJson(json);
    }

    /**
     * Sets the delivery address for the basket.
     *
     * @param basketId      The basket.
     * @param deliveryAddress the address.
     * @return An updated basket.
     */
    public static BasketJson setDeliveryAddress(String basketId, DeliveryAddress deliveryAddress) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.put(ApiEndpoints.ApiEndpoint.baskets_set_delivery_address, deliveryAddress.toJson().toString(), basketId);
        return new BasketJson(json);
    }

    /**
     * Sets the delivery mode for a basket.
     *
     * @param basketId     The basket.
     * @param deliveryMode The type of delivery.
     * @return The updated basket.
     */
    public static BasketJson setDeliveryMode(String basketId, String deliveryMode) throws IOException, JSONException, DrabeLioException {
        JSONObject json = new JSONObject();
        json.put("deliverymode", deliveryMode);
        JSONObject response = api.put(ApiEndpoints.ApiEndpoint.baskets_set_delivery_mode, json.toString(), basketId);
        return new BasketJson(response);
    }

    /**
     * Sets the dispatch address for the basket.
     *
     * @param basketId      The basket.
     * @param dispatchAddress the address.
     * @return An updated basket.
     */
    public static BasketJson setDispatchAddress(String basketId, DeliveryAddress dispatchAddress) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.put(ApiEndpoints.ApiEndpoint.baskets_set_dispatch_address, dispatchAddress.toJson().toString(), basketId);
        return new BasketJson(json);
    }
}
