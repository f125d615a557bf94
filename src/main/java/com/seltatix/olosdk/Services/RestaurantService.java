/*
 * Looks up vendors and their calendars and disclaimers through the shared ApiClient, using the
 * same endpoints whatever ApiClient.authenticated says. Lookups by ref and by location share
 * parseRestaurants. It accepts either a response holding a "restaurants" array or a single vendor
 * object. getRestaurantByRef narrows the by-ref result to its first entry and throws OloException
 * when there is none.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.olosdk.Exception.OloException;

import app.api.endpoints.ApiEndpoints;
import app.basket.json.MenuLabelData;
import app.basket.json.ScheduleData;
import app.basket.json.StoreData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantService {
    private static ApiClient api = ApiClient.getInstance();

    // Get details for specified vendor
    public static StoreData getRestaurant(long vendorId) throws IOException, JSONException, DrabeLioException {
        // vendorId is the only URL argument, and the whole response is read as one vendor.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurant_byid, vendorId);
        return new StoreData(json);
    }

    // Get details for a vendor matching a ref
    public static StoreData getRestaurantByRef(String ref) throws Exception {
        // The result is never null, because parseRestaurants returns an array in every branch.
        StoreData[] all = getRestaurantsByRef(ref);
        StoreData restaurant = null;
        if (all.length > 0)
            restaurant = all[0];
        // This check covers both an empty array and a null first element. Either way the caller
        // gets OloException with code 123 instead of null.
        if (restaurant == null)
            throw new OloException("Restaurant not found.", 123);

        // When the ref matches several vendors, for example two, the first in response order is
        // returned and the rest are dropped.
        return restaurant;
    }

    /**
     * Get open and close times for all future days within the date range.
     *
     * @return - Array of ScheduleData Object.
     */
    public static ScheduleData[] getCalendar(long vendorId, String startDate, String endDate) throws IOException, JSONException, DrabeLioException {
        // vendorId, startDate and endDate are passed as URL arguments in that order. The dates are
        // passed on as given, with no format check here.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurant_calendar, vendorId, startDate, endDate);
        // A missing "calendar" key throws JSONException rather than giving an empty result.
        JSONArray calendarArr = json.getJSONArray("calendar");
        ScheduleData[] responseArray = new ScheduleData[calendarArr.length()];
        for (int i = 0; i < calendarArr.length(); i++) {
            JSONObject eachCalenderJSON = calendarArr.getJSONObject(i);
            ScheduleData eachScheduleData = new ScheduleData(eachCalenderJSON);
            responseArray[i] = eachScheduleData;
        }
        return responseArray;
    }


    /**
     * Unlike the other lookups, this one returns a List. An empty "disclaimers" array gives an
     * empty list.
     */
    public static List<MenuLabelData> getDisclaimers(long vendorId) throws JSONException, DrabeLioException, IOException {
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurant_disclaimer, vendorId);
        List<MenuLabelData> mDisclaimers = new ArrayList<>();
        JSONArray responseArray = json.getJSONArray("disclaimers");
        for (int i = 0; i < responseArray.length(); i++) {
            JSONObject eachDisclaimer = responseArray.getJSONObject(i);
            MenuLabelData obj = new MenuLabelData(eachDisclaimer);
            mDisclaimers.add(obj);
        }
        return mDisclaimers;
    }

    // Get details for all vendors (or for one vendor in an array) matching a ref
    public static StoreData[] getRestaurantsByRef(String ref) throws IOException, JSONException, DrabeLioException {
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurants_byref, ref);
        return parseRestaurants(json);
    }

    // Get details for vendors near a geo location
    public static StoreData[] getNearbyRestaurants(float latitude, float longitude, float radius, int maxVendors) throws IOException, JSONException, DrabeLioException {
        // Arguments go in the order latitude, longitude, radius, maxVendors. The vendor limit is
        // not applied on this side; the result holds whatever the response lists.
        JSONObject json = api.get(ApiEndpoints.ApiEndpoint.restaurants_near, latitude, longitude, radius, maxVendors);
        return parseRestaurants(json);
    }

    private static StoreData[] parseRestaurants(JSONObject json) throws JSONException {
        // has() only checks that the key exists, so a "restaurants" value that is not an array
        // still reaches getJSONArray and throws JSONException.
        if (json.has("restaurants")) {
            JSONArray jsonArray = json.getJSONArray("restaurants");
            StoreData[] restaurants = new StoreData[jsonArray.length()];
            // For example, a response with a "restaurants" array of three objects gives three
            // StoreData entries in response order.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonRestaurant = jsonArray.getJSONObject(i);
                StoreData restaurant = new StoreData(jsonRestaurant);
                restaurants[i] = restaurant;
            }
            return restaurants;
        } else {
            // Without a "restaurants" key the whole response is taken as one vendor. So {"id":…}
            // comes back as a one-element array.
            StoreData[] restaurants = new StoreData[1];
            restaurants[0] = new StoreData(json);
            return restaurants;
        }
    }
}
