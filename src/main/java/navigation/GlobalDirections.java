/*
 * Builds NavDirections objects for app-wide navigation actions. Each one pairs a fixed action
 * resource id with the argument Bundle that the Android Navigation component hands to the
 * destination. Static factories return either a plain ActionOnlyNavDirections for actions without
 * arguments, or a new instance of a nested action class. Each nested class keeps its explicitly
 * set arguments in a private map, and getArguments turns that map into a Bundle, writing a default
 * for any key that was not set. equals, hashCode and toString read the same map through the
 * getters, so instances compare by action id, by which keys were set and by their values.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.home.order.SelectStoreTab;
import com.seltatix.apps.stock.views.home.order.dashboard.HomePage;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds static factories only; each call builds a new action object, so callers never share
 * argument state.
 */
public class GlobalDirections {

    /**
     * The returned directions carry only the settings action id and an empty argument set; the
     * inbox and payment-method factories below use the same plain form.
     */
    public static NavDirections settings() {
        return new ActionOnlyNavDirections(R.id.nav_action_global_settings);
    }

    public static NavDirections inbox() {
        return new ActionOnlyNavDirections(R.id.nav_action_global_inbox);
    }

    public static NavDirections managePaymentMethods() {
        return new ActionOnlyNavDirections(R.id.nav_action_global_manage_payment_methods);
    }

    /**
     * Returns an action with an empty map, so getArguments falls back to the defaults for page and
     * scrollToBottom.
     */
    public static DashboardHomeAction dashboardHome() {
        return new DashboardHomeAction();
    }

    /**
     * Directions to the dashboard home destination, carrying an optional page and a scroll flag.
     */
    public static class DashboardHomeAction implements NavDirections {
        /**
         * The keys present here are the ones explicitly set. A missing key matters: getArguments
         * substitutes a default for it, and equals treats a missing key as different from a key
         * set to that same default.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the dashboardHome factory.
         */
        private DashboardHomeAction() {

        }

        @Override
        public int getActionId() {
            // Resource id from the app's R class; the Navigation component resolves it against the
            // graph to find the destination.
            return R.id.nav_action_global_dashboard_home;
        }

        /**
         * Reads the map directly, so with no page stored this returns null, while the Bundle would
         * carry HomePage.Unspecified.
         */
        public HomePage getPage() {
            return (HomePage) this.arguments.get("page");
        }

        /**
         * Boolean.TRUE.equals gives false when the key is missing and when it holds false or null,
         * so this getter cannot tell those cases apart.
         */
        public boolean getScrollToBottom() {
            return Boolean.TRUE.equals(this.arguments.get("scrollToBottom"));
        }

        /**
         * Builds a new Bundle on every call and writes every key the destination reads, using a
         * default when a key is unset.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("page")) {
                HomePage page = (HomePage) this.arguments.get("page");
                // The test is on the declared type, not on the value. A null page goes through
                // putParcelable and is stored as a null entry; otherwise HomePage is written as
                // Parcelable if it implements that interface, else as Serializable, which every
                // Java enum is.
                if (Parcelable.class.isAssignableFrom(HomePage.class) || page == null) {
                    result.putParcelable("page", (Parcelable) Parcelable.class.cast(page));
                } else if (Serializable.class.isAssignableFrom(HomePage.class)) {
                    result.putSerializable("page", (Serializable) Serializable.class.cast(page));
                } else {
                    // Reached only if HomePage implements neither interface; it then fails at the
                    // first getArguments call, not at construction.
                    throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When no page was set, the default is the Unspecified constant, written as
                // Serializable.
                result.putSerializable("page", HomePage.Unspecified);
            }
            if (this.arguments.containsKey("scrollToBottom")) {
                // Unboxes the stored Boolean; an absent key takes the false default in the else
                // branch.
                result.putBoolean("scrollToBottom", ((Boolean) this.arguments.get("scrollToBottom")).booleanValue());
            } else {
                result.putBoolean("scrollToBottom", false);
            }
            return result;
        }

        /**
         * Equality requires the same concrete class, the same set of stored keys and equal values.
         * For example, an instance with scrollToBottom stored as false and one with nothing stored
         * return the same getter value, yet they compare unequal because the containsKey test on
         * that key differs.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            DashboardHomeAction that = (DashboardHomeAction) object;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            // Null-safe comparison: both null passes, one null fails, and otherwise
            // HomePage.equals decides.
            if (getPage() != null) {
                if (!getPage().equals(that.getPage())) {
                    return false;
                }
            } else if (that.getPage() != null) {
                return false;
            }
            if (this.arguments.containsKey("scrollToBottom") != that.arguments.containsKey("scrollToBottom") || getScrollToBottom() != that.getScrollToBottom() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines page, flag and action id with multiplier 31. With no arguments stored it
            // gives ((0 + 31) * 31 + 0) * 31 + actionId = 29791 + actionId. Key presence is not
            // hashed, so instances that differ only in presence share a hash.
            return (((((getPage() != null ? getPage().hashCode() : 0) + 31) * 31) + (getScrollToBottom() ? 1 : 0)) * 31) + getActionId();
        }

        /**
         * Debug text built from the getter values, so a missing page prints as null.
         */
        public String toString() {
            return "NavActionGlobalDashboardHome(actionId=" + getActionId() + "){page=" + getPage() + ", scrollToBottom=" + getScrollToBottom() + "}";
        }
    }

    /**
     * Returns a reorder action with no page; call setPage on it before navigating to pass one.
     */
    public static DashboardReorderAction dashboardReorder() {
        return new DashboardReorderAction();
    }

    /**
     * Directions to the dashboard reorder destination, with a single page argument.
     */
    public static class DashboardReorderAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private DashboardReorderAction() {

        }

        /**
         * Throws IllegalArgumentException on null, so setPage never stores a null page. Returns
         * this so the call can be chained after dashboardReorder().
         */
        public DashboardReorderAction setPage(HomePage page) {
            if (page != null) {
                this.arguments.put("page", page);
                return this;
            }
            throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_dashboard_reorder;
        }

        public HomePage getPage() {
            return (HomePage) this.arguments.get("page");
        }

        /**
         * Writes only the page key; this action has no scroll flag.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("page")) {
                HomePage page = (HomePage) this.arguments.get("page");
                // Uses the same declared-type dispatch as the home action. Values stored through
                // setPage are never null, so they take the type branch rather than the null
                // branch.
                if (Parcelable.class.isAssignableFrom(HomePage.class) || page == null) {
                    result.putParcelable("page", (Parcelable) Parcelable.class.cast(page));
                } else if (Serializable.class.isAssignableFrom(HomePage.class)) {
                    result.putSerializable("page", (Serializable) Serializable.class.cast(page));
                } else {
                    throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without a setPage call, the destination receives HomePage.Unspecified.
                result.putSerializable("page", HomePage.Unspecified);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares key presence first, then the page value null-safely, then the action id;
            // there is no flag to compare here.
            DashboardReorderAction that = (DashboardReorderAction) object;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != null) {
                if (!getPage().equals(that.getPage())) {
                    return false;
                }
            } else if (that.getPage() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Two-term hash: with no page it is (0 + 31) * 31 + actionId = 961 + actionId.
            return (((getPage() != null ? getPage().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalDashboardReorder(actionId=" + getActionId() + "){page=" + getPage() + "}";
        }
    }

    /**
     * Returns a cancel-order action whose map starts empty, as with dashboardHome.
     */
    public static CancelOrderAction cancelOrder() {
        return new CancelOrderAction();
    }

    /**
     * Cancel-order directions. The arguments (page and scrollToBottom) and their defaults match
     * the dashboard home action; only the action id and the toString label differ.
     */
    public static class CancelOrderAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CancelOrderAction() {

        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_cancel_order;
        }

        /**
         * Returns null when no page is stored.
         */
        public HomePage getPage() {
            return (HomePage) this.arguments.get("page");
        }

        public boolean getScrollToBottom() {
            return Boolean.TRUE.equals(this.arguments.get("scrollToBottom"));
        }

        /**
         * The Bundle always holds both keys, so the destination can read them without presence
         * checks.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("page")) {
                HomePage page = (HomePage) this.arguments.get("page");
                // Same declared-type dispatch as above; a null page is written as a null
                // parcelable.
                if (Parcelable.class.isAssignableFrom(HomePage.class) || page == null) {
                    result.putParcelable("page", (Parcelable) Parcelable.class.cast(page));
                } else if (Serializable.class.isAssignableFrom(HomePage.class)) {
                    result.putSerializable("page", (Serializable) Serializable.class.cast(page));
                } else {
                    throw new UnsupportedOperationException(HomePage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default page is HomePage.Unspecified, matching the home action.
                result.putSerializable("page", HomePage.Unspecified);
            }
            if (this.arguments.containsKey("scrollToBottom")) {
                result.putBoolean("scrollToBottom", ((Boolean) this.arguments.get("scrollToBottom")).booleanValue());
            } else {
                // An absent flag is sent as false.
                result.putBoolean("scrollToBottom", false);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The class test above has already passed and getActionId returns a constant, so the
            // final action id comparison cannot fail here; equality rests on the arguments.
            CancelOrderAction that = (CancelOrderAction) object;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != null) {
                if (!getPage().equals(that.getPage())) {
                    return false;
                }
            } else if (that.getPage() != null) {
                return false;
            }
            if (this.arguments.containsKey("scrollToBottom") != that.arguments.containsKey("scrollToBottom") || getScrollToBottom() != that.getScrollToBottom() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as the home action. For example, page absent and scrollToBottom stored
            // as true gives ((0 + 31) * 31 + 1) * 31 + actionId = 29822 + actionId.
            return (((((getPage() != null ? getPage().hashCode() : 0) + 31) * 31) + (getScrollToBottom() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalCancelOrder(actionId=" + getActionId() + "){page=" + getPage() + ", scrollToBottom=" + getScrollToBottom() + "}";
        }
    }

    /**
     * Returns an open-menu action with neither the banner flag nor the product count stored.
     */
    public static OpenMenuAction openMenu() {
        return new OpenMenuAction();
    }

    /**
     * Directions to the menu, which can ask it to show an added-to-cart banner together with a
     * product count.
     */
    public static class OpenMenuAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OpenMenuAction() {

        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_open_menu;
        }

        /**
         * Returns false unless true was stored.
         */
        public boolean getShowAddedToCartBanner() {
            return Boolean.TRUE.equals(this.arguments.get("showAddedToCartBanner"));
        }

        /**
         * Returns 1 when the key is absent, matching the Bundle default; otherwise it unboxes the
         * stored Integer.
         */
        public int getNumProductsAdded() {
            return this.arguments.containsKey("numProductsAdded") ? (Integer) this.arguments.get("numProductsAdded") : 1;
        }

        /**
         * Writes both keys on every call: the banner flag defaults to false and the count to 1.
         */
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("showAddedToCartBanner")) {
                result.putBoolean("showAddedToCartBanner", ((Boolean) this.arguments.get("showAddedToCartBanner")).booleanValue());
            } else {
                result.putBoolean("showAddedToCartBanner", false);
            }
            if (this.arguments.containsKey("numProductsAdded")) {
                result.putInt("numProductsAdded", ((Integer) this.arguments.get("numProductsAdded")).intValue());
            } else {
                result.putInt("numProductsAdded", 1);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenMenuAction that = (OpenMenuAction) object;
            // Checks presence and value for each key. For example, a count stored as 1 and a count
            // not stored both read 1 through the getter, yet the instances are unequal because
            // presence differs.
            if (this.arguments.containsKey("showAddedToCartBanner") != that.arguments.containsKey("showAddedToCartBanner") || getShowAddedToCartBanner() != that.getShowAddedToCartBanner() || this.arguments.containsKey("numProductsAdded") != that.arguments.containsKey("numProductsAdded") || getNumProductsAdded() != that.getNumProductsAdded() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With nothing stored, the count counts as 1: ((0 + 31) * 31 + 1) * 31 + actionId =
            // 29822 + actionId. The int arithmetic wraps silently for large counts.
            return (((((getShowAddedToCartBanner() ? 1 : 0) + 31) * 31) + getNumProductsAdded()) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalOpenMenu(actionId=" + getActionId() + "){showAddedToCartBanner=" + getShowAddedToCartBanner() + ", numProductsAdded=" + getNumProductsAdded() + "}";
        }
    }

    /**
     * Returns an open-basket action with no disclaimer stored.
     */
    public static OpenBasketAction openBasket() {
        return new OpenBasketAction();
    }

    /**
     * Basket directions with one optional string argument under the key transfer_disclaimer.
     */
    public static class OpenBasketAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OpenBasketAction() {

        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_open_basket;
        }

        /**
         * Returns null when unset, which matches the null the Bundle carries in that case.
         */
        public String getTransferDisclaimer() {
            return (String) this.arguments.get("transfer_disclaimer");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("transfer_disclaimer")) {
                result.putString("transfer_disclaimer", (String) this.arguments.get("transfer_disclaimer"));
            } else {
                // A missing disclaimer is still written, as a null String, so the key exists in
                // the Bundle either way.
                result.putString("transfer_disclaimer", null);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenBasketAction that = (OpenBasketAction) object;
            if (this.arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer")) {
                return false;
            }
            // Null-safe String comparison, done after the presence test.
            if (getTransferDisclaimer() != null) {
                if (!getTransferDisclaimer().equals(that.getTransferDisclaimer())) {
                    return false;
                }
            } else if (that.getTransferDisclaimer() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // An unset disclaimer hashes to (0 + 31) * 31 + actionId = 961 + actionId.
            return (((getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalOpenBasket(actionId=" + getActionId() + "){transferDisclaimer=" + getTransferDisclaimer() + "}";
        }
    }

    /**
     * Returns a basket-from-recents action with no disclaimer stored.
     */
    public static OpenBasketFromRecentsAction openBasketFromRecents() {
        return new OpenBasketFromRecentsAction();
    }

    /**
     * Same argument contract as the open-basket action, bound to its own action id; only the id
     * and the toString label differ.
     */
    public static class OpenBasketFromRecentsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OpenBasketFromRecentsAction() {

        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_open_basket_from_recents;
        }

        public String getTransferDisclaimer() {
            return (String) this.arguments.get("transfer_disclaimer");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("transfer_disclaimer")) {
                result.putString("transfer_disclaimer", (String) this.arguments.get("transfer_disclaimer"));
            } else {
                // Same null default for the disclaimer as the open-basket action.
                result.putString("transfer_disclaimer", null);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares presence, then value, then id; the id cannot differ between two instances
            // of this class.
            OpenBasketFromRecentsAction that = (OpenBasketFromRecentsAction) object;
            if (this.arguments.containsKey("transfer_disclaimer") != that.arguments.containsKey("transfer_disclaimer")) {
                return false;
            }
            if (getTransferDisclaimer() != null) {
                if (!getTransferDisclaimer().equals(that.getTransferDisclaimer())) {
                    return false;
                }
            } else if (that.getTransferDisclaimer() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same shape as the open-basket hash; only the action id term changes the result.
            return (((getTransferDisclaimer() != null ? getTransferDisclaimer().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalOpenBasketFromRecents(actionId=" + getActionId() + "){transferDisclaimer=" + getTransferDisclaimer() + "}";
        }
    }

    /**
     * Returns a start-order action with no hand-off mode stored.
     */
    public static StartOrderAction startOrder() {
        return new StartOrderAction();
    }

    /**
     * Directions to start an order, carrying an optional SelectStoreTab hand-off mode.
     */
    public static class StartOrderAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private StartOrderAction() {

        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_start_order;
        }

        /**
         * Returns null when unset, although the Bundle then carries SelectStoreTab.CarryOut.
         */
        public SelectStoreTab getHandOffMode() {
            return (SelectStoreTab) this.arguments.get("handOffMode");
        }

        /**
         * Builds the Bundle from the single handOffMode key, using the CarryOut default when it is
         * unset.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) this.arguments.get("handOffMode");
                // Dispatches on the declared SelectStoreTab type: Parcelable if it implements that
                // interface or the value is null, otherwise Serializable.
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                    result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                } else {
                    throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default hand-off mode is CarryOut.
                result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            StartOrderAction that = (StartOrderAction) object;
            if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
                return false;
            }
            // Null-safe value comparison, done after the presence test.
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
            // With no mode stored, the hash is 961 + actionId.
            return (((getHandOffMode() != null ? getHandOffMode().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalStartOrder(actionId=" + getActionId() + "){handOffMode=" + getHandOffMode() + "}";
        }
    }

    /**
     * Returns a change-store action; call setHandOffMode to pass a mode.
     */
    public static ChangeBasketStoreAction changeBasketStore() {
        return new ChangeBasketStoreAction();
    }

    /**
     * Directions for changing the basket's store. It carries a hand-off mode with the same
     * CarryOut default as the start-order action, but only this class offers a setter for it.
     */
    public static class ChangeBasketStoreAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ChangeBasketStoreAction() {

        }

        /**
         * Rejects null with IllegalArgumentException before anything is stored, and returns this
         * for chaining.
         */
        public ChangeBasketStoreAction setHandOffMode(SelectStoreTab selectStoreTab) {
            if (selectStoreTab != null) {
                this.arguments.put("handOffMode", selectStoreTab);
                return this;
            }
            throw new IllegalArgumentException("Argument \"handOffMode\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_change_basket_store;
        }

        public SelectStoreTab getHandOffMode() {
            return (SelectStoreTab) this.arguments.get("handOffMode");
        }

        /**
         * Writes the handOffMode key on every call, whether it was set or not.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("handOffMode")) {
                SelectStoreTab handOffMode = (SelectStoreTab) this.arguments.get("handOffMode");
                // Values set through setHandOffMode are never null, so they take the type branch
                // rather than the null branch.
                if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
                    result.putParcelable("handOffMode", (Parcelable) Parcelable.class.cast(handOffMode));
                } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
                    result.putSerializable("handOffMode", (Serializable) Serializable.class.cast(handOffMode));
                } else {
                    throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset mode defaults to CarryOut, written as Serializable.
                result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Two instances are equal only if both set a mode or both left it unset, and the modes
            // match.
            ChangeBasketStoreAction that = (ChangeBasketStoreAction) object;
            if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
                return false;
            }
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
            // A stored mode and an unset mode produce different hashes only through the mode's own
            // hashCode term.
            return (((getHandOffMode() != null ? getHandOffMode().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalChangeBasketStore(actionId=" + getActionId() + "){handOffMode=" + getHandOffMode() + "}";
        }
    }

    /**
     * Returns a store-details action with no store id, store number or selecting flag stored.
     */
    public static StoreDetailsAction storeDetails() {
        return new StoreDetailsAction();
    }

    /**
     * Store-details directions with three optional arguments: store id, store number and a
     * selecting flag.
     */
    public static class StoreDetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private StoreDetailsAction() {

        }

        /**
         * Only the store id has a setter here. Null is rejected, and this is returned for
         * chaining.
         */
        public StoreDetailsAction setStoreId(String storeId) {
            if (storeId != null) {
                this.arguments.put("storeId", storeId);
                return this;
            }
            throw new IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_store_details;
        }

        /**
         * The getters read the map, so an unset id or number returns null, while getArguments
         * sends an empty string for it.
         */
        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public String getStoreNumber() {
            return (String) this.arguments.get("storeNumber");
        }

        /**
         * Returns false when the key is absent or holds false.
         */
        public boolean getIsSelecting() {
            return Boolean.TRUE.equals(this.arguments.get("isSelecting"));
        }

        @Override
        public Bundle getArguments() {
            // Writes all three keys on every call: the strings default to empty and the flag to
            // false.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("storeId")) {
                result.putString("storeId", (String) this.arguments.get("storeId"));
            } else {
                result.putString("storeId", "");
            }
            if (this.arguments.containsKey("storeNumber")) {
                result.putString("storeNumber", (String) this.arguments.get("storeNumber"));
            } else {
                result.putString("storeNumber", "");
            }
            if (this.arguments.containsKey("isSelecting")) {
                result.putBoolean("isSelecting", ((Boolean) this.arguments.get("isSelecting")).booleanValue());
            } else {
                result.putBoolean("isSelecting", false);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares each of the three keys by presence and then by value, in order, and finally
            // the action id.
            StoreDetailsAction that = (StoreDetailsAction) object;
            if (this.arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
                return false;
            }
            if (getStoreId() != null) {
                if (!getStoreId().equals(that.getStoreId())) {
                    return false;
                }
            } else if (that.getStoreId() != null) {
                return false;
            }
            if (this.arguments.containsKey("storeNumber") != that.arguments.containsKey("storeNumber")) {
                return false;
            }
            if (getStoreNumber() != null) {
                if (!getStoreNumber().equals(that.getStoreNumber())) {
                    return false;
                }
            } else if (that.getStoreNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("isSelecting") != that.arguments.containsKey("isSelecting") || getIsSelecting() != that.getIsSelecting() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Three-argument hash. With nothing stored it is (((0 + 31) * 31 + 0) * 31 + 0) * 31 +
            // actionId = 923521 + actionId.
            return (((((((getStoreId() != null ? getStoreId().hashCode() : 0) + 31) * 31) + (getStoreNumber() != null ? getStoreNumber().hashCode() : 0)) * 31) + (getIsSelecting() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "NavActionGlobalStoreDetails(actionId=" + getActionId() + "){storeId=" + getStoreId() + ", storeNumber=" + getStoreNumber() + ", isSelecting=" + getIsSelecting() + "}";
        }
    }

    /**
     * The order id is required here and must be passed to the factory, unlike the optional
     * arguments of the other actions.
     */
    public static OrderConfirmationAction orderConfirmation(String recentOrderId) {
        return new OrderConfirmationAction(recentOrderId);
    }

    /**
     * Order-confirmation directions, carrying a required recent order id and an optional
     * return-home flag.
     */
    public static class OrderConfirmationAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException for null, so every instance built through this
         * constructor holds a non-null id.
         */
        private OrderConfirmationAction(String recentOrderId) {
            if (recentOrderId != null) {
                this.arguments.put("recentOrderId", recentOrderId);
                return;
            }
            throw new IllegalArgumentException("Argument \"recentOrderId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.nav_action_global_order_confirmation;
        }

        public String getRecentOrderId() {
            return (String) this.arguments.get("recentOrderId");
        }

        public boolean getReturnHome() {
            return Boolean.TRUE.equals(this.arguments.get("returnHome"));
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // No default branch: the constructor has already stored the id, so the key is present
            // for every instance it built.
            if (this.arguments.containsKey("recentOrderId")) {
                result.putString("recentOrderId", (String) this.arguments.get("recentOrderId"));
            }
            if (this.arguments.containsKey("returnHome")) {
                result.putBoolean("returnHome", ((Boolean) this.arguments.get("returnHome")).booleanValue());
            } else {
                // Return-home defaults to false when unset.
                result.putBoolean("returnHome", false);
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Because the id is always stored, its presence test passes for any two instances;
            // equality then comes down to the id string and to the flag's presence and value.
            OrderConfirmationAction that = (OrderConfirmationAction) object;
            if (this.arguments.containsKey("recentOrderId") != that.arguments.containsKey("recentOrderId")) {
                return false;
            }
            if (getRecentOrderId() != null) {
                if (!getRecentOrderId().equals(that.getRecentOrderId())) {
                    return false;
                }
            } else if (that.getRecentOrderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("returnHome") != that.arguments.containsKey("returnHome") || getReturnHome() != that.getReturnHome() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, with the flag unset the hash is ((idHash + 31) * 31 + 0) * 31 +
            // actionId, and the int arithmetic wraps on overflow.
            return (((((getRecentOrderId() != null ? getRecentOrderId().hashCode() : 0) + 31) * 31) + (getReturnHome() ? 1 : 0)) * 31) + getActionId();
        }

        /**
         * Debug text built from the getter values.
         */
        public String toString() {
            return "NavActionGlobalOrderConfirmation(actionId=" + getActionId() + "){recentOrderId=" + getRecentOrderId() + ", returnHome=" + getReturnHome() + "}";
        }
    }
}
