/*
 * Navigation directions out of the change screen. toChangeStore returns a NavChangeStoreAction
 * that carries a handOffMode argument. toNavigationGraph delegates to
 * GlobalDirections.cancelOrder, and toCheckout is a plain action with no arguments.
 */
package com.seltatix.apps.stock.views.change;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

import navigation.GlobalDirections;

public class ChangeFragmentDirections {
    public static NavChangeStoreAction toChangeStore() {
        return new NavChangeStoreAction();
    }

    public static GlobalDirections.CancelOrderAction toNavigationGraph() {
        return GlobalDirections.cancelOrder();
    }

    public static NavDirections toCheckout() {
        return new ActionOnlyNavDirections(R.id.action_nav_change_time_to_nav_checkout);
    }

    public static class NavChangeStoreAction implements NavDirections {
        /**
         * Holds only the arguments explicitly stored. An absent key means the default applies in
         * getArguments.
         */
        private final HashMap arguments;

        private NavChangeStoreAction() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // With a stored value, it goes in as a Parcelable when SelectStoreTab is Parcelable or
            // the value is null, otherwise as a Serializable. A type that is neither throws
            // UnsupportedOperationException.
            if (this.arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) this.arguments.get("handOffMode");
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    __result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                    __result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                } else {
                    throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // No stored value: the bundle gets SelectStoreTab.CarryOut. putSerializable
                // compiles here only because SelectStoreTab is Serializable.
                __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }
            return __result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.action_nav_change_time_to_nav_change_store;
        }

        @SuppressWarnings("unchecked")
        public SelectStoreTab getHandOffMode() {
            // Returns null when nothing was stored, unlike getArguments, which supplies CarryOut
            // in that case.
            return (SelectStoreTab) this.arguments.get("handOffMode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavChangeStoreAction that = (NavChangeStoreAction) object;
            // Two actions differ if only one has handOffMode stored, even if the other value is
            // null.
            if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
                return false;
            }
            // Null-safe comparison of the two values, then the action ids are compared.
            if (getHandOffMode() != null) {
                if (!getHandOffMode().equals(that.getHandOffMode())) {
                    return false;
                }
            } else if (that.getHandOffMode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With no handOffMode stored this is (0 + 31) * 31 + actionId, that is 961 + actionId.
            return ((getHandOffMode() != null ? getHandOffMode().hashCode() : 0) + 31) * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavChangeTimeToNavChangeStore(actionId=" + getActionId() + "){handOffMode=" + getHandOffMode() + "}";
        }
    }
}
