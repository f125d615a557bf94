/*
 * Maps a REST API's operations to relative URL templates held in enum constants. Each template is
 * read through getValue() and has %s, %d, %b and %f placeholders in java.util.Formatter syntax,
 * which are filled in the order they appear. A public list gathers 28 of these constants, and none
 * of the _no_auth variants is among them. A date helper turns strings shaped as yyyyMMdd HH:mm
 * into Date objects and returns the current time instead of failing.
 */
package app.api.endpoints;

import app.api.Endpoint;
import logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ApiEndpoints {

    /**
     * Each constant keeps the template string passed to its constructor, and the path comes only
     * from that string, not from the constant's name. Constants stay distinct even when their
     * templates match. Code that compares or switches on the constant can tell
     * baskets_get_delivery_address from baskets_set_delivery_address, but comparing getValue()
     * strings cannot.
     */
    public enum ApiEndpoint implements Endpoint {

        /**
         * Filled with String.format(getValue(), "abc"), this gives /baskets/abc. %s prints the
         * argument's toString(), or the text null for a null argument, and Formatter does no URL
         * encoding.
         */
        baskets("/baskets/%s"),
        baskets_create("/baskets/create"),
        baskets_create_fav("/baskets/createfromfave?authtoken=%s"),
        baskets_create_fav_no_auth("/baskets/createfromfave"),
        baskets_create_order("/baskets/createfromorder?authtoken=%s"),
        baskets_create_order_no_auth("/baskets/createfromorder"),
        baskets_add_product("/baskets/%s/products"),
        baskets_add_products("/baskets/%s/products/batch"),
        baskets_add_products_byChainId("/baskets/%s/products/batch/bychainid"),
        baskets_update_product("/baskets/%s/products/%s"),
        /**
         * Same template as baskets_add_products; only the constant identity tells the two apart.
         */
        baskets_update_products("/baskets/%s/products/batch"),
        baskets_delete_product("/baskets/%s/products/%s"),
        baskets_set_timewanted("/baskets/%s/timewanted"),
        baskets_set_delivery_mode("/baskets/%s/deliverymode"),
        baskets_get_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_get_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_set_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_remove_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_tip("/baskets/%s/tip"),
        baskets_donations("/baskets/%s/donations"),
        baskets_set_custom_field("/baskets/%s/customfields"),
        baskets_apply_coupon("/baskets/%s/coupon"),
        baskets_remove_coupon("/baskets/%s/coupon"),
        /**
         * Arguments fill placeholders left to right, so the basket id goes into the path and the
         * auth token into the query string.
         */
        baskets_loyalty_schemes("/baskets/%s/loyaltyschemes?authtoken=%s"),
        baskets_loyalty_schemes_no_auth("/baskets/%s/loyaltyschemes"),
        baskets_loyalty_qualifying("/baskets/%s/loyaltyrewards/qualifying?authtoken=%s&membershipid=%s"),
        baskets_loyalty_qualifying_no_auth("/baskets/%s/loyaltyrewards/qualifying?membershipid=%s"),
        baskets_loyalty_applied("/baskets/%s/loyaltyrewards?authtoken=%s&membershipid=%s"),
        baskets_loyalty_byref("/baskets/%s/loyaltyrewards/byref"),
        baskets_loyalty_add_membership("/baskets/%s/loyaltyschemes"),
        baskets_remove_loyalty_byref("/baskets/%s/loyaltyrewards/%s"),
        baskets_billing_schemes("/baskets/%s/billingschemes"),
        baskets_billing_schemes_retrieve_balance("/baskets/%s/billingschemes/%s/retrievebalance"),
        baskets_validate("/baskets/%s/validate"),
        baskets_submit("/baskets/%s/submit"),
        baskets_submit_multiple("/baskets/%s/submit/multiplepayments"),
        baskets_transfer("/baskets/%s/transfer"),
        baskets_upsell("/baskets/%s/upsell"),
        feedback("/feedback"),
        order_arrive("/orders/%s/arrival"),
        order_status_byid("/orders/%s"),
        order_status_byref("/orders/byref/%s"),
        order_set_adjustments("/orders/%s/adjustments"),
        order_delivery_status("/orders/%s/deliverystatus"),
        order_delivery_status_no_auth("/orders/deliverystatus"),
        order_manual_fire("/orders/%s/manualfire"),
        order_cancel("/orders/%s/cancel"),
        order_edit("/orders/%s/edit"),
        /**
         * %d accepts only integral types such as Integer or Long; a String argument raises
         * IllegalFormatConversionException. %b prints false for null, the value itself for a
         * Boolean, and true for any other non-null argument.
         */
        product_modifiers("/products/%d/modifiers?includedisabled=%b"),
        product_options("/products/%d/options"),
        product_nested_options("/options/%d/nested"),
        restaurants("/restaurants"),
        restaurants_menu("/restaurants/%d/menu?includedisabled=%b"),
        /**
         * Under a locale whose decimal mark is a dot, lat 51.5, long -0.12, radius 10.0 and limit
         * 5 give lat=51.500000&long=-0.120000&radius=10.000000&limit=5, because %f defaults to six
         * decimals. A comma locale changes the separator unless a locale is passed to format. %f
         * rejects an Integer, so radius must be a float or double.
         */
        restaurants_near("/restaurants/near?lat=%f&long=%f&radius=%f&limit=%d"),
        restaurants_byphone("/restaurants/bytelephone/%s"),
        restaurants_byref("/restaurants/byref/%s"),
        restaurant_byid("/restaurants/%d"),
        restaurant_calendar("/restaurants/%d/calendars?from=%s&to=%s"),
        restaurant_available_time("/restaurants/%d/availabletimes?basketid=%s&starttime=%s"),
        restaurant_disclaimer("/restaurants/%d/disclaimers") ,
        restaurant_delivery_coverage("/restaurants/%d/checkdeliverycoverage"),
        users("/users"),
        users_create("/users/create"),
        users_authenticate("/users/authenticate"),
        users_create_order("/orders/%s/createuser"),
        users_change_password("/users/%s/password"),
        users_forgot_password("/users/forgotpassword"),
        users_info("/users/%s"),
        users_update("/users/%s"),
        users_delete("/users/%s"),
        users_getorcreate("/users/getorcreate"),
        users_contactdetails("/users/%s/contactdetails"),
        users_contactdetails_no_auth("/users/contactdetails"),
        users_contactoptions("/users/%s/contactoptions"),
        users_contactoptions_no_auth("/users/contactoptions"),
        users_recentorders("/users/%s/recentorders"),
        users_recentorders_no_auth("/users/recentorders"),
        users_manualfire_orders("/users/%s/openorders/manualfire"),
        users_manualfire_orders_no_auth("/users/openorders/manualfire"),
        users_recentorders_byref("/users/byref/%s/recentorders"),
        users_billingaccounts("/users/%s/billingaccounts?basket=%s"),
        users_billingaccounts_no_auth("/users/billingaccounts?basket=%s"),
        users_saved_billingaccounts("/users/%s/billingaccounts"),
        users_saved_billingaccounts_no_auth("/users/billingaccounts"),
        users_delete_billingaccount("/users/%s/billingaccounts/%d"),
        users_delete_billingaccount_no_auth("/users/billingaccounts/%d"),
        users_add_creditcard("/users/%s/creditcard"),
        users_delete_creditcard("/users/%s/creditcard"),
        user_favs("/users/%s/faves"),
        user_favs_no_auth("/users/faves"),
        user_create_fav("/users/%s/faves"),
        user_create_fav_no_auth("/users/faves"),
        user_delete_fav("/users/%s/faves/%d"),
        user_delete_fav_no_auth("/users/faves/%d"),
        user_get_fav_location("/users/%s/favelocations"),
        user_get_fav_location_no_auth("/users/favelocations"),
        user_create_fav_location("/users/%s/favelocations/%d"),
        user_create_fav_location_no_auth("/users/favelocations/%d"),
        user_delete_fav_location("/users/%s/favelocations/%d"),
        user_delete_fav_location_no_auth("/users/favelocations/%d"),
        user_delivery_addresses("/users/%s/userdeliveryaddresses"),
        user_delivery_addresses_no_auth("/users/userdeliveryaddresses"),
        user_delete_delivery_address("/users/%s/userdeliveryaddresses/%d"),
        user_delete_delivery_address_no_auth("/users/userdeliveryaddresses/%d"),
        user_storedvalue("/users/%s/billingaccounts/storedvalue/%d"),
        user_storedvalue_no_auth("/users/billingaccounts/storedvalue/%d"),
        /**
         * Same path as restaurants_menu with a delivery mode added as a third argument after the
         * %d id and %b flag.
         */
        restaurants_menu_with_deliverymode("/restaurants/%d/menu?includedisabled=%b&deliverymode=%s"),
        product_modifiers_with_deliverymode("/products/%d/modifiers?includedisabled=%b&deliverymode=%s")
        ;

        private final String value;

        ApiEndpoint(String value) {
            this.value = value;
        }

        /**
         * Returns the raw template with its placeholders still unfilled.
         */
        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * The wildcard type lets readers take each element as an Endpoint but blocks adding anything
     * except null through this reference. The ArrayList copy of Arrays.asList still allows remove
     * and clear, and, being static, the one list is shared by every caller.
     */
    public static final ArrayList<? extends Endpoint> endpoints = new ArrayList<>(Arrays. asList(
            ApiEndpoint.baskets,
            ApiEndpoint.baskets_get_delivery_address,
            ApiEndpoint.baskets_loyalty_schemes,
            ApiEndpoint.baskets_loyalty_qualifying,
            ApiEndpoint.baskets_loyalty_applied,
            ApiEndpoint.baskets_loyalty_byref,
            ApiEndpoint.baskets_billing_schemes,
            ApiEndpoint.order_status_byid,
            ApiEndpoint.order_status_byref,
            ApiEndpoint.product_modifiers,
            ApiEndpoint.product_options,
            ApiEndpoint.product_nested_options,
            ApiEndpoint.restaurants,
            ApiEndpoint.restaurants_menu,
            ApiEndpoint.restaurants_near,
            ApiEndpoint.restaurants_byphone,
            ApiEndpoint.restaurants_byref,
            ApiEndpoint.restaurant_byid,
            ApiEndpoint.restaurant_calendar,
            ApiEndpoint.users,
            ApiEndpoint.users_info,
            ApiEndpoint.users_contactdetails,
            ApiEndpoint.users_contactoptions,
            ApiEndpoint.users_recentorders,
            ApiEndpoint.users_recentorders_byref,
            ApiEndpoint.users_billingaccounts,
            ApiEndpoint.user_favs,
            ApiEndpoint.user_get_fav_location
    ));

    // Falls back to the current date when the string cannot be parsed.
    public static Date parseDate(String str) {

        // A new format is built on every call because SimpleDateFormat holds parse state and
        // cannot be shared across threads. The format uses the default time zone and locale. With
        // HH, the hour is read on a 0–23 clock.
        DateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");

        // Catching Exception covers ParseException and also the NullPointerException thrown for a
        // null string, so both end in the logged fallback.
        try {
            // parse reads from the start, ignores trailing text and throws only when nothing
            // matched. The format is lenient by default, so an hour of 25 rolls into the next day
            // instead of failing.
            return format.parse(str);
        } catch (Exception e) {
            Logger.logException(e);
        }

        // A failed parse returns the current instant, which looks the same as a string that really
        // parsed to now.
        return new Date();
    }
}
