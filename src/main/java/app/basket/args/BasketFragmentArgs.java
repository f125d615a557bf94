/*
 * Holds the single optional navigation argument transfer_disclaimer read from a Bundle. Instances
 * come only from fromBundle, since the constructor is private, and they compare by that value.
 */
package app.basket.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BasketFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private BasketFragmentArgs() {
    }

    public static BasketFragmentArgs fromBundle(Bundle bundle) {
        BasketFragmentArgs __result = new BasketFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal its stored values with this class's
        // loader before any key is read.
        bundle.setClassLoader(BasketFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transfer_disclaimer")) {
            String transferDisclaimer;
            transferDisclaimer = bundle.getString("transfer_disclaimer");
            __result.values.put("transfer_disclaimer", transferDisclaimer);
        } else {
            // A missing key is stored as null, so the map always holds the key. The getter returns
            // null both when the key is absent and when it maps to null.
            __result.values.put("transfer_disclaimer", null);
        }
        return __result;
    }

    public String getTransferDisclaimer() {
        return (String) values.get("transfer_disclaimer");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BasketFragmentArgs that = (BasketFragmentArgs) object;
        // Because fromBundle always puts the key, this check passes for any two instances, and the
        // result rests on the value comparison below.
        if (values.containsKey("transfer_disclaimer") != that.values.containsKey("transfer_disclaimer")) {
            return false;
        }
        if (getTransferDisclaimer() != null ? !getTransferDisclaimer().equals(that.getTransferDisclaimer()) : that.getTransferDisclaimer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BasketFragmentArgs{"
            + "transferDisclaimer=" + getTransferDisclaimer()
            + "}";
    }
}
