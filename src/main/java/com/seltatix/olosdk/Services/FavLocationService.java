/*
 * Adds, removes and lists a user's favourite vendors through the shared ApiClient. Each call reads
 * ApiClient.authenticated. The authenticated endpoint also takes authToken as a URL argument,
 * while the no-auth variant does not. Listed results come back as VendorInfo objects built by
 * parseFavLocations.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.VendorInfo;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavLocationService {
    /**
     * Holds the ApiClient singleton taken at class load, so a client installed later with
     * setClient is still used here.
     */
    private static ApiClient api = ApiClient.getInstance();

    /**
     * Adds a favourite location.
     *
     * @return A favourite vendor object
     */
    public static VendorInfo createFavLocation(long vendorId, String authToken) throws IOException, JSONException, DrabeLioException {
        // Authenticated calls send authToken before vendorId. The no-auth endpoint receives
        // only vendorId.
        JSONObject json = ApiClient.authenticated ? api.post(ApiEndpoints.ApiEndpoint.user_create_fav_location, null, authToken, vendorId) : api.post(ApiEndpoints.ApiEndpoint.user_create_fav_location_no_auth, null, vendorId);
        return new VendorInfo(json);
    }

    /**
     * Deletes a favourite location.
     */
    public static void deleteFavLocation(long vendorId, String authToken) throws IOException, JSONException, DrabeLioException {
        // The delete response is not read, so success means only that the call did not throw.
        if (ApiClient.authenticated) {
            api.delete(ApiEndpoints.ApiEndpoint.user_delete_fav_location, null, authToken, vendorId);
        } else {
            api.delete(ApiEndpoints.ApiEndpoint.user_delete_fav_location_no_auth, null, vendorId);
        }
    }

    /**
     * With authenticated false, authToken is ignored and the no-auth endpoint gets no arguments at
     * all.
     */
    public static VendorInfo[] getFavLocations(String authToken) throws IOException, JSONException, DrabeLioException {
        JSONObject json = ApiClient.authenticated ? api.get(ApiEndpoints.ApiEndpoint.user_get_fav_location, authToken) : api.get(ApiEndpoints.ApiEndpoint.user_get_fav_location_no_auth);
        return parseFavLocations(json);
    }

    private static VendorInfo[] parseFavLocations(JSONObject json) throws JSONException {
        // A missing or non-array "favelocations" gives an empty result instead of throwing, unlike
        // the parsers in BasketApi.
        JSONArray jsonArray = json.optJSONArray("favelocations");
        if (jsonArray == null) {
            return new VendorInfo[0];
        }

        // The result keeps the response's order. For example, two entries in "favelocations" give
        // a two-element array in which index 0 is the first entry.
        VendorInfo[] favLocations = new VendorInfo[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, so one bad
            // entry makes the whole call fail.
            JSONObject jsonFavLocation = jsonArray.getJSONObject(i);
            VendorInfo favLocation = new VendorInfo(jsonFavLocation);
            favLocations[i] = favLocation;
        }
        return favLocations;
    }
}
