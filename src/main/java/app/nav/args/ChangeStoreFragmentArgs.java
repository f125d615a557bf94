/*
 * Reads a hand-off mode from a Bundle into a private map, using CarryOut when the key is absent,
 * and exposes it with value-based equals, hashCode and toString. An explicit null is rejected and
 * a missing key gets the default, so getHandOffMode returns a non-null value for any instance from
 * fromBundle.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChangeStoreFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private ChangeStoreFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ChangeStoreFragmentArgs fromBundle(Bundle bundle) {
        ChangeStoreFragmentArgs __result = new ChangeStoreFragmentArgs();
        // Set before reading so the bundle can resolve the app's SelectStoreTab class.
        bundle.setClassLoader(ChangeStoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("handOffMode")) {
            if (Parcelable.class.isAssignableFrom(SelectStoreTab.class)
                    || Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                SelectStoreTab handOffMode = (SelectStoreTab) bundle.get("handOffMode");
                // An explicit null under the key is refused, unlike a missing key, which falls
                // back to the default.
                if (handOffMode == null) {
                    throw new IllegalArgumentException(
                            "Argument \"handOffMode\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("handOffMode", handOffMode);
            } else {
                throw new UnsupportedOperationException(
                        SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Example: an empty bundle yields getHandOffMode() == CarryOut.
            __result.values.put("handOffMode", SelectStoreTab.CarryOut);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SelectStoreTab getHandOffMode() {
        return (SelectStoreTab) values.get("handOffMode");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        ChangeStoreFragmentArgs that = (ChangeStoreFragmentArgs) object;
        if (values.containsKey("handOffMode") != that.values.containsKey("handOffMode")) {
            return false;
        }
        if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the mode's hash; the null branch does not arise for instances from
        // fromBundle.
        result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChangeStoreFragmentArgs{"
                + "handOffMode=" + getHandOffMode()
                + "}";
    }
}
