/*
 * Fetches a vendor's menu and a product's modifier option groups through the shared ApiClient.
 * Each uses a single endpoint and never checks ApiClient.authenticated.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.ImageCategoriesJson;
import app.basket.json.ModifierCategoryData;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuService {
    private static ApiClient api = ApiClient.getInstance();

    // Get fully populated menu for specified vendor
    public static ImageCategoriesJson getMenu(long vendorid, boolean includeExtProductDetails) throws IOException, JSONException, DrabeLioException {
        // vendorid and then the detail flag are passed as URL arguments in that order.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurants_menu, vendorid, includeExtProductDetails);
        return new ImageCategoriesJson(json);
    }

    /**
     * Get the details and modifiers for a menu item.
     *
     * @param productId the product id.
     * @return the option groups.
     */
    public static ModifierCategoryData[] getProductModifiers(long productId, boolean includeExtProductDetails) throws IOException, JSONException, DrabeLioException {
        // productId comes before the detail flag, matching the order used for the menu call.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.product_modifiers, productId, includeExtProductDetails);
        return parseOptionGroups(json);
    }

    private static ModifierCategoryData[] parseOptionGroups(JSONObject json) throws JSONException {

        // Unlike the favourites parsers, a missing "optiongroups" key throws JSONException here
        // instead of giving an empty result.
        JSONArray jsonArray = json.getJSONArray("optiongroups");
        // An empty "optiongroups" array gives a zero-length result, and entries keep their
        // response order.
        ModifierCategoryData[] categories = new ModifierCategoryData[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonCategory = jsonArray.getJSONObject(i);
            ModifierCategoryData category = new ModifierCategoryData(jsonCategory);
            categories[i] = category;
        }
        return categories;
    }


}
