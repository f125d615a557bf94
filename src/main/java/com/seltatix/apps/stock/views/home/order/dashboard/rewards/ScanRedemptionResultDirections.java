/*
 * Builds the navigation action from the scan-redemption-result screen to the order dashboard.
 * ToDashboardOrderAction takes no arguments, and its map is never filled here. So getArguments
 * always writes the default handOffMode, SelectStoreTab.CarryOut, as a Serializable, and
 * getHandOffMode returns null.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

public class ScanRedemptionResultDirections {
    public static ToDashboardOrderAction toDashboardOrder() {
        return new ToDashboardOrderAction();
    }

    public static class ToDashboardOrderAction implements NavDirections {
        /**
         * Nothing in this class puts into this map, so every containsKey check below is false.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToDashboardOrderAction() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) arguments.get("handOffMode");
                // These branches pick a bundle method by the type of SelectStoreTab; a null value
                // also goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    __result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                    __result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                } else {
                    throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default used when no handOffMode was stored; it goes in with
                // putSerializable, which requires SelectStoreTab.CarryOut to be Serializable.
                __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }
            return __result;
        }

        // Navigation action id of this direction
        @Override
        public int getActionId() {
            return R.id.action_nav_scan_redemption_result_to_nav_dashboard_order;
        }

        @SuppressWarnings("unchecked")
        public SelectStoreTab getHandOffMode() {
            return (SelectStoreTab) arguments.get("handOffMode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDashboardOrderAction that = (ToDashboardOrderAction) object;
            if (arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
                return false;
            }
            // With the map empty on both sides, both getters return null, so instances could
            // differ only by action id, which is the same constant within this class.
            if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null hand-off mode adds 0, so the hash is 31*(31*1 + 0) + actionId = 961 +
            // actionId for every instance.
            result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavScanRedemptionResultToNavDashboardOrder(actionId=" + getActionId() + "){"
                    + "handOffMode=" + getHandOffMode()
                    + "}";
        }
    }
}
