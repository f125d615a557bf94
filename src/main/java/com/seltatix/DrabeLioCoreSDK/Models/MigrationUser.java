/*
 * Holds a user profile built either from a JSON response or, through the public no-argument
 * constructor, by the parcel reader that fills its public fields directly. The JSON constructor
 * copies each key into a field and leaves optional keys at null or false when they are missing or
 * JSON null.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonProvider;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MigrationUser {

    public String email;

    public String firstName;

    public String lastName;

    public String zipCode;

    public String phone;

    public String address;

    public String birthday;

    public String anniversary;

    public boolean pushNotificationSubscription;

    public boolean emailSubscription;

    public List<UserRelation> userRelations;

    public String favouriteLocation;

    public MigrationUser() {}

    public MigrationUser(JSONObject userResponse) {
        try {
            // email, first_name, last_name and zip_code use getString without a null check, so a
            // missing key throws JSONException; the catch below logs it, and every field after the
            // failing one keeps its default.
            email = userResponse.getString("email");
            firstName = userResponse.getString("first_name");
            lastName = userResponse.getString("last_name");
            zipCode = userResponse.getString("zip_code");
            if (!userResponse.isNull("phone"))
                phone = userResponse.getString("phone");
            if (!userResponse.isNull("address"))
                address = userResponse.getString("address");
            if (!userResponse.isNull("birthday"))
                birthday = userResponse.getString("birthday");
            if (!userResponse.isNull("anniversary"))
                anniversary = userResponse.getString("anniversary");
            // Subscription flags may come either as booleans or as 0/1 integers
            if (!userResponse.isNull("marketing_pn_subscription")) {
                try {
                    // getBoolean fails on a numeric value, so the fallback reads it as an int: 1
                    // gives true and 0 gives false. If that read also throws a JSONException, the
                    // outer catch ends parsing.
                    pushNotificationSubscription = userResponse.getBoolean("marketing_pn_subscription");
                } catch (Exception e) {
                    pushNotificationSubscription = (userResponse.getInt("marketing_pn_subscription") != 0);
                }
            }
            if (!userResponse.isNull("marketing_email_subscription")) {
                try {
                    emailSubscription = userResponse.getBoolean("marketing_email_subscription");
                } catch (Exception e) {
                    emailSubscription = (userResponse.getInt("marketing_email_subscription") != 0);
                }
            }
            if (!userResponse.isNull("user_relations"))
                userRelations = GsonProvider.getGson().fromJson(userResponse.getJSONArray("user_relations").toString(), new TypeToken<ArrayList<UserRelation>>() {
                }.getType());
            if (userResponse.has("favourite_location_ids")
                    && !userResponse.isNull("favourite_location_ids"))
                favouriteLocation = userResponse.getString("favourite_location_ids");
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

}
