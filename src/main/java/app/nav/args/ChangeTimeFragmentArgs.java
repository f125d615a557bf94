/*
 * Reads an optional boolean checkout flag from a Bundle, defaulting to false, and exposes it with
 * value-based equals, hashCode and toString.
 */
package app.nav.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChangeTimeFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ChangeTimeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ChangeTimeFragmentArgs fromBundle(Bundle bundle) {
        ChangeTimeFragmentArgs __result = new ChangeTimeFragmentArgs();
        bundle.setClassLoader(ChangeTimeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isProceedToCheckout")) {
            // The value is boxed into the map here and unboxed again by isProceedToCheckout.
            boolean isProceedToCheckout = bundle.getBoolean("isProceedToCheckout");
            __result.values.put("isProceedToCheckout", isProceedToCheckout);
        } else {
            // An absent key means false, so the map always holds a Boolean and the getter's
            // unboxing cannot meet null.
            __result.values.put("isProceedToCheckout", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isProceedToCheckout() {
        // Unboxes the stored Boolean; fromBundle stores one on every path.
        return (boolean) values.get("isProceedToCheckout");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        ChangeTimeFragmentArgs that = (ChangeTimeFragmentArgs) object;
        if (values.containsKey("isProceedToCheckout") != that.values.containsKey("isProceedToCheckout")) {
            return false;
        }
        if (isProceedToCheckout() != that.isProceedToCheckout()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 when the flag is true and 31 when it is false.
        result = 31 * result + (isProceedToCheckout() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChangeTimeFragmentArgs{"
                + "isProceedToCheckout=" + isProceedToCheckout()
                + "}";
    }
}
