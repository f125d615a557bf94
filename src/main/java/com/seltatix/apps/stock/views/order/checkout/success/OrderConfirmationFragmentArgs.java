/*
 * Reads the confirmation fragment's navigation arguments out of a Bundle into a private map and
 * serves them through typed getters. recentOrderId is required and must be non-null, while
 * returnHome falls back to false. Instances come only from fromBundle, since the constructor is
 * private. equals, hashCode and toString are built from both values.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class OrderConfirmationFragmentArgs
        implements NavArgs {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap argumentValues = new HashMap();

    private OrderConfirmationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderConfirmationFragmentArgs __result = new OrderConfirmationFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(OrderConfirmationFragmentArgs.class.getClassLoader());
        // A missing key and a present null value both throw IllegalArgumentException, so a
        // returned instance always holds a non-null id.
        if (bundle.containsKey("recentOrderId")) {
            String recentOrderId;
            recentOrderId = bundle.getString("recentOrderId");
            if (recentOrderId == null) {
                throw new IllegalArgumentException(
                        "Argument \"recentOrderId\" is marked as non-null but was passed a null value.");
            }
            __result.argumentValues.put("recentOrderId", recentOrderId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"recentOrderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("returnHome")) {
            boolean returnHome;
            returnHome = bundle.getBoolean("returnHome");
            __result.argumentValues.put("returnHome", returnHome);
        } else {
            // Storing false when the key is absent means the map always holds a Boolean, so the
            // unboxing cast in getReturnHome never meets null.
            __result.argumentValues.put("returnHome", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRecentOrderId() {
        return (String) argumentValues.get("recentOrderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getReturnHome() {
        return (boolean) argumentValues.get("returnHome");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderConfirmationFragmentArgs that = (OrderConfirmationFragmentArgs) object;
        // The containsKey checks always agree for instances from fromBundle, which stores both
        // keys, so equality rests on the values.
        if (argumentValues.containsKey("recentOrderId") != that.argumentValues.containsKey("recentOrderId")) {
            return false;
        }
        if (getRecentOrderId() != null ? !getRecentOrderId().equals(that.getRecentOrderId()) : that.getRecentOrderId() != null) {
            return false;
        }
        if (argumentValues.containsKey("returnHome") != that.argumentValues.containsKey("returnHome")) {
            return false;
        }
        if (getReturnHome() != that.getReturnHome()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an id whose hashCode is h and a returnHome of true, the result is 31 * (31 + h) + 1,
        // that is 962 + 31h, with int overflow.
        result = 31 * result + (getRecentOrderId() != null ? getRecentOrderId().hashCode() : 0);
        result = 31 * result + (getReturnHome() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderConfirmationFragmentArgs{"
                + "recentOrderId=" + getRecentOrderId()
                + ", returnHome=" + getReturnHome()
                + "}";
    }
}
