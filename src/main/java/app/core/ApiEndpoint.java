/*
 * Holds the request paths the app's endpoints use, each an enum constant with a path string; some
 * paths carry %s or %f placeholders that must be filled before use.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public class ApiEndpoint {

    /**
     * A separate ArrayList copy of Endpoint.values() in declaration order, so adding to or
     * removing from ALL changes neither the enum nor later values() calls.
     */
    public final static ArrayList<Endpoint> ALL = new ArrayList<>(Arrays.asList(Endpoint.values()));

    public enum Endpoint implements app.api.Endpoint {

        /**
         * Unlike the other paths, this one has no leading slash.
         */
        baskets_crosssell_v5("olo/baskets/%s"),
        baskets_crosssell_v4("/process-basket?clientid=%s"),
        baskets_crosssell("/basket/%s/crosssell"),
        baskets("/basket/%s"),
        messages("/messages"),
        promotions("/promotions"),
        fraud_avs("/fraud/avs"),
        fraud_stores("/fraud/stores"),
        beta("/beta/auth"),
        killswitch("/killswitch"),
        migration_email("/migration?email=%s"),
        migration("/migration"),
        /**
         * The two %f placeholders need floating-point arguments; passing an int or long to
         * String.format here throws IllegalFormatConversionException.
         */
        store_dispatch_to("/store/dispatchingto?latitude=%f&longitude=%f");

        private final String value;

        Endpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
