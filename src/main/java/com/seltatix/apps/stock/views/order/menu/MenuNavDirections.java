/*
 * Builds the navigation actions that leave the menu destination. Each static factory returns a
 * NavDirections object that keeps its arguments in a private raw HashMap, reports a fixed action
 * id, and copies the map into a fresh Bundle in getArguments. Arguments passed to a factory are
 * always in the map. Optional ones are filled with defaults in getArguments when absent, while the
 * getters read only the map. equals and hashCode cover the argument values, whether each key is
 * present, and the action id, and toString prints them.
 */
package com.seltatix.apps.stock.views.order.menu;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener;
import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

public class MenuNavDirections {
    @NonNull
    public static ToAddProductAction toAddProduct(long productId) {
        return new ToAddProductAction(productId);
    }

    @NonNull
    public static ToProductListAction toProductList(long productCategoryId) {
        return new ToProductListAction(productCategoryId);
    }

    @NonNull
    public static ToChangeStoreAction toChangeStore() {
        return new ToChangeStoreAction();
    }

    @NonNull
    public static ToHandOffChangeAction toHandOffChange() {
        // Returns an action with no listener. Callers add one with setHandOffChangeListener.
        return new ToHandOffChangeAction();
    }

    /**
     * Carries a required productId and an optional isCrossSell flag that defaults to false.
     */
    public static class ToAddProductAction
            implements NavDirections {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToAddProductAction(long productId) {
            // The long is autoboxed to a Long in the map. getProductId casts it back, and that
            // cast cannot meet null because this constructor always stores the value.
            this.arguments.put("productId", productId);
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present because the constructor stores it. The check follows the
            // same optional-argument pattern used below.
            if (arguments.containsKey("productId")) {
                long productId = (long) arguments.get("productId");
                __result.putLong("productId", productId);
            }
            if (arguments.containsKey("isCrossSell")) {
                boolean isCrossSell = (boolean) arguments.get("isCrossSell");
                __result.putBoolean("isCrossSell", isCrossSell);
            } else {
                // The default is written explicitly so the destination always finds isCrossSell in
                // the bundle.
                __result.putBoolean("isCrossSell", false);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed id of the menu-to-add-product action. It also enters equals and hashCode.
            return R.id.action_nav_menu_to_nav_add_product;
        }

        @SuppressWarnings("unchecked")
        public long getProductId() {
            return (long) arguments.get("productId");
        }

        @SuppressWarnings("unchecked")
        public boolean isCrossSell() {
            // For an absent flag, the containsKey check returns false instead of unboxing a null.
            return arguments.containsKey("isCrossSell") && (boolean) arguments.get("isCrossSell");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAddProductAction that = (ToAddProductAction) object;
            // The presence of each key is compared before its value, so an action with a key set
            // differs from one without it even when the getter values match.
            if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
                return false;
            }
            if (getProductId() != that.getProductId()) {
                return false;
            }
            if (arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
                return false;
            }
            if (isCrossSell() != that.isCrossSell()) {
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
            // Folds the long into an int the same way Long.hashCode does. For productId 5 and no
            // cross-sell, this gives 36, then 31 * 36 + 0 = 1116, then 31 * 1116 plus the action
            // id.
            result = 31 * result + (int) (getProductId() ^ (getProductId() >>> 32));
            result = 31 * result + (isCrossSell() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and both argument values through their getters. For example,
            // productId 5 gives productId=5, isCrossSell=false.
            return "ActionNavMenuToNavAddProduct(actionId=" + getActionId() + "){"
                    + "productId=" + getProductId()
                    + ", isCrossSell=" + isCrossSell()
                    + "}";
        }
    }

    /**
     * Carries only the required productCategoryId, which getArguments copies to the bundle as a
     * long.
     */
    public static class ToProductListAction
            implements NavDirections {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToProductListAction(long productCategoryId) {
            this.arguments.put("productCategoryId", productCategoryId);
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("productCategoryId")) {
                long productCategoryId = (long) arguments.get("productCategoryId");
                __result.putLong("productCategoryId", productCategoryId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed id of the menu-to-product-list action. equals and hashCode include it
            // alongside the category id.
            return R.id.action_nav_menu_to_nav_product_list;
        }

        @SuppressWarnings("unchecked")
        public long getProductCategoryId() {
            return (long) arguments.get("productCategoryId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProductListAction that = (ToProductListAction) object;
            if (arguments.containsKey("productCategoryId") != that.arguments.containsKey("productCategoryId")) {
                return false;
            }
            if (getProductCategoryId() != that.getProductCategoryId()) {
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
            // The high half is XORed into the low half. For 2^32 + 3 this gives (int) 0x100000002
            // = 2, so the result is 31 + 2 = 33 before the action id term.
            result = 31 * result + (int) (getProductCategoryId() ^ (getProductCategoryId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavMenuToNavProductList(actionId=" + getActionId() + "){"
                    + "productCategoryId=" + getProductCategoryId()
                    + "}";
        }
    }

    /**
     * Takes no factory arguments. handOffMode is optional, and getArguments supplies CarryOut when
     * it is absent.
     */
    public static class ToChangeStoreAction
            implements NavDirections {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        private ToChangeStoreAction() {
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) arguments.get("handOffMode");
                // The branch is picked from the declared class, not from the value. A Parcelable
                // type, or a null value, goes through putParcelable, and a Serializable type goes
                // through putSerializable. Any other type throws when the bundle is built.
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class)
                        || handOffMode == null) {
                    // Parcelable.class.cast passes null through, so a null mode is stored as a
                    // null Parcelable under the key.
                    __result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                    __result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                } else {
                    throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Passing CarryOut to putSerializable requires SelectStoreTab to be Serializable,
                // so the exception branch above cannot be reached for this type.
                __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_nav_menu_to_nav_change_store;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public SelectStoreTab getHandOffMode() {
            // Reads only the map, so it returns null while handOffMode is absent, even though
            // getArguments would put CarryOut in the bundle.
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
            ToChangeStoreAction that = (ToChangeStoreAction) object;
            if (arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
                return false;
            }
            // A null-safe comparison: two absent or null modes are equal, and otherwise
            // SelectStoreTab.equals decides.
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
            // A null mode contributes 0, so an absent mode hashes the same as a stored null.
            result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavMenuToNavChangeStore(actionId=" + getActionId() + "){"
                    + "handOffMode=" + getHandOffMode()
                    + "}";
        }
    }

    /**
     * Carries an optional OrderHandOffChangeListener, set through a chained setter.
     */
    public static class ToHandOffChangeAction
            implements NavDirections {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        private ToHandOffChangeAction() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToHandOffChangeAction setHandOffChangeListener(
                OrderHandOffChangeListener handOffChangeListener) {
            // Returns this so calls can chain. Storing null still counts as present, which affects
            // containsKey in equals and getArguments.
            this.arguments.put("handOffChangeListener", handOffChangeListener);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("handOffChangeListener")) {
                OrderHandOffChangeListener handOffChangeListener = (OrderHandOffChangeListener) arguments.get("handOffChangeListener");
                // Uses the same type check as ToChangeStoreAction. A null listener goes to
                // putParcelable. A listener type that is neither Parcelable nor Serializable
                // throws here, when the bundle is built, not when the setter ran.
                if (Parcelable.class.isAssignableFrom(OrderHandOffChangeListener.class)
                        || handOffChangeListener == null) {
                    __result.putParcelable("handOffChangeListener", (Parcelable) Parcelable.class.cast(handOffChangeListener));
                } else if (Serializable.class.isAssignableFrom(OrderHandOffChangeListener.class)) {
                    __result.putSerializable("handOffChangeListener", (Serializable) Serializable.class.cast(handOffChangeListener));
                } else {
                    throw new UnsupportedOperationException(OrderHandOffChangeListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An absent listener is still written, as a null Serializable, so the destination
                // always finds the key.
                __result.putSerializable("handOffChangeListener", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_nav_menu_to_nav_hand_off_change;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public OrderHandOffChangeListener getHandOffChangeListener() {
            return (OrderHandOffChangeListener) arguments.get("handOffChangeListener");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToHandOffChangeAction that = (ToHandOffChangeAction) object;
            if (arguments.containsKey("handOffChangeListener") != that.arguments.containsKey("handOffChangeListener")) {
                return false;
            }
            // Listeners are compared with their own equals, so two actions are equal only if that
            // method says their listeners match.
            if (getHandOffChangeListener() != null ? !getHandOffChangeListener().equals(that.getHandOffChangeListener()) : that.getHandOffChangeListener() != null) {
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
            // Hashes with the listener's own hashCode, matching the equals above.
            result = 31 * result + (getHandOffChangeListener() != null ? getHandOffChangeListener().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavMenuToNavHandOffChange(actionId=" + getActionId() + "){"
                    + "handOffChangeListener=" + getHandOffChangeListener()
                    + "}";
        }
    }
}
