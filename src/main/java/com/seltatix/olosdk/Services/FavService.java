/*
 * Creates, deletes and lists favourite orders through the shared ApiClient, picking authenticated
 * or no-auth endpoints by ApiClient.authenticated. Creating a favourite posts the basket id and
 * description as a JSON body. Both creating and listing return the favourites that parseFavs reads
 * from the response's "faves" array.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.FavoriteOrderData;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavService {
    private static ApiClient api = ApiClient.getInstance();

    /**
     * Creates favorite orders.
     *
     * @param basketId    Basket ID.
     * @param description Favorite description.
     * @return - Favorite Item Object.
     */
    public static FavoriteOrderData[] createFav(String basketId, String description, String authToken) throws IOException, JSONException, DrabeLioException {
        // The body holds just "basketid" and "description". With org.json, putting a null value
        // leaves that key out of the JSON.
        JSONObject json = new JSONObject();
        json.put("basketid", basketId);
        json.put("description", description);
        // authToken goes in as a URL argument only on the authenticated path. The no-auth endpoint
        // gets the body alone.
        JSONObject responseJSON = ApiClient.authenticated ? api.post(ApiEndpoints.ApiEndpoint.user_create_fav, json.toString(), authToken) : api.post(ApiEndpoints.ApiEndpoint.user_create_fav_no_auth, json.toString());
        return parseFavs(responseJSON);
    }

    /**
     * Deletes a favorite order.
     *
     * @param favoriteId Favorite ID.
     */
    public static void deleteFav(long favoriteId, String authToken) throws IOException, JSONException, DrabeLioException {
        if (ApiClient.authenticated) {
            // URL arguments are authToken then favoriteId. The no-auth endpoint receives
            // only favoriteId.
            api.delete(ApiEndpoints.ApiEndpoint.user_delete_fav, null, authToken, favoriteId);
        } else {
            // As in the authenticated branch, the response is discarded and nothing confirms the
            // deletion beyond the absence of an exception.
            api.delete(ApiEndpoints.ApiEndpoint.user_delete_fav_no_auth, null, favoriteId);
        }

    }

    /***
     * @return - Array of FavoriteOrderData Object.
     */
    public static FavoriteOrderData[] getFavs(String authToken) throws IOException, JSONException, DrabeLioException {
        // Only the authenticated endpoint receives authToken.
        JSONObject json = ApiClient.authenticated ? api.get(ApiEndpoints.ApiEndpoint.user_favs, authToken) : api.get(ApiEndpoints.ApiEndpoint.user_favs_no_auth);
        return parseFavs(json);

    }

    /**
     * optJSONArray gives null when "faves" is missing or is not an array. In that case callers get
     * a zero-length array, never null.
     */
    private static FavoriteOrderData[] parseFavs(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.optJSONArray("faves");
        if (jsonArray == null) {
            return new FavoriteOrderData[0];
        }

        // Sized to the number of entries, so an empty "faves" array also gives a zero-length
        // result.
        FavoriteOrderData[] favs = new FavoriteOrderData[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonFave = jsonArray.getJSONObject(i);
            // Each entry is turned into a FavoriteOrderData at the same index, keeping the
            // response's order.
            FavoriteOrderData fave = new FavoriteOrderData(jsonFave);
            favs[i] = fave;
        }
        return favs;
    }
}
