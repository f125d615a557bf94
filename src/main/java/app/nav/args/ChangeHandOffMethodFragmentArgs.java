/*
 * Reads one optional argument, a hand-off change listener, from a Bundle into a private map and
 * exposes it through a getter with value-based equals, hashCode and toString. fromBundle is the
 * only way to get an instance, and it always stores the key, with null when the bundle lacks it.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChangeHandOffMethodFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the getter casts each value back to its type.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ChangeHandOffMethodFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ChangeHandOffMethodFragmentArgs fromBundle(Bundle bundle) {
        ChangeHandOffMethodFragmentArgs __result = new ChangeHandOffMethodFragmentArgs();
        // Lets the bundle find the app's classes when it unparcels or deserializes the stored
        // object.
        bundle.setClassLoader(ChangeHandOffMethodFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("handOffChangeListener")) {
            // This check runs only when the key is present; a listener type that is neither
            // Parcelable nor Serializable makes fromBundle throw instead of reading.
            if (Parcelable.class.isAssignableFrom(OrderHandOffChangeListener.class)
                    || Serializable.class.isAssignableFrom(OrderHandOffChangeListener.class)) {
                OrderHandOffChangeListener handOffChangeListener = (OrderHandOffChangeListener) bundle.get("handOffChangeListener");
                __result.values.put("handOffChangeListener", handOffChangeListener);
            } else {
                throw new UnsupportedOperationException(OrderHandOffChangeListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing argument becomes a null listener, so the getter returns null rather than
            // failing.
            __result.values.put("handOffChangeListener", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public OrderHandOffChangeListener getHandOffChangeListener() {
        return (OrderHandOffChangeListener) values.get("handOffChangeListener");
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
        ChangeHandOffMethodFragmentArgs that = (ChangeHandOffMethodFragmentArgs) object;
        // Instances from fromBundle always hold the key, so for them this presence check never
        // differs.
        if (values.containsKey("handOffChangeListener") != that.values.containsKey("handOffChangeListener")) {
            return false;
        }
        if (getHandOffChangeListener() != null ? !getHandOffChangeListener().equals(that.getHandOffChangeListener()) : that.getHandOffChangeListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null listener gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the listener's
        // own hash.
        result = 31 * result + (getHandOffChangeListener() != null ? getHandOffChangeListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChangeHandOffMethodFragmentArgs{"
                + "handOffChangeListener=" + getHandOffChangeListener()
                + "}";
    }
}
