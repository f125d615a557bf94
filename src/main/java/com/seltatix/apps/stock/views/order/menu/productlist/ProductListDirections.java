/*
 * Builds the navigation actions that leave the product list for three destinations: changing
 * store, changing hand-off, and adding a product. Each static factory returns a NavDirections
 * object that keeps its arguments in a private map. The navigation library reads getActionId() for
 * the route and getArguments() for the Bundle handed to the destination. Only the hand-off action
 * offers a setter, which can be chained on the factory result before navigating. In each action,
 * equals and hashCode use the stored values and the action id, so two actions with the same
 * arguments compare equal.
 */
package com.seltatix.apps.stock.views.order.menu.productlist;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener;
import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

public class ProductListDirections {
  /**
   * Creates a store-change action with an empty map, so its Bundle takes the CarryOut default
   * branch in getArguments.
   */
  public static ActionNavChangeStore actionToChangeStore() {
    return new ActionNavChangeStore();
  }

  /**
   * Creates a hand-off action with no listener stored; setHandOffChangeListener can be chained on
   * the result.
   */
  public static ActionNavHandOffChange actionToHandOffChange() {
    return new ActionNavHandOffChange();
  }

  /**
   * The product id is this action's only argument and has no setter, so it is fixed when the
   * action is constructed.
   */
  public static ActionNavAddProduct actionToAddProduct(long productId) {
    return new ActionNavAddProduct(productId);
  }

  public static class ActionNavHandOffChange implements NavDirections {
    /**
     * Maps argument names to values; only setHandOffChangeListener writes here, so the key is
     * absent until that setter runs.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavHandOffChange() {
    }

    /**
     * Stores the listener, null included, and returns this so the call chains straight after
     * actionToHandOffChange().
     */
    @SuppressWarnings("unchecked")
    public ActionNavHandOffChange setHandOffChangeListener(OrderHandOffChangeListener handOffChangeListener) {
      this.arguments.put("handOffChangeListener", handOffChangeListener);
      return this;
    }

    /**
     * The declared listener type picks the storage form: a Parcelable type goes through
     * putParcelable, otherwise a Serializable type goes through putSerializable. A null value
     * always takes the putParcelable branch. A type that is neither throws
     * UnsupportedOperationException here, when the Bundle is built, not when the setter runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("handOffChangeListener")) {
        OrderHandOffChangeListener handOffChangeListener = (OrderHandOffChangeListener) arguments.get("handOffChangeListener");
        if (Parcelable.class.isAssignableFrom(OrderHandOffChangeListener.class) || handOffChangeListener == null) {
          __result.putParcelable("handOffChangeListener", Parcelable.class.cast(handOffChangeListener));
        } else if (Serializable.class.isAssignableFrom(OrderHandOffChangeListener.class)) {
          __result.putSerializable("handOffChangeListener", Serializable.class.cast(handOffChangeListener));
        } else {
          throw new UnsupportedOperationException(OrderHandOffChangeListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no listener set, the key is still written with a null value, so the Bundle always
        // contains the entry.
        __result.putSerializable("handOffChangeListener", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_product_list_to_nav_hand_off_change;
    }

    /**
     * Returns null both when nothing was set and when null was set explicitly; only equals tells
     * these two cases apart, through containsKey.
     */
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

      ActionNavHandOffChange that = (ActionNavHandOffChange) object;
      // An explicitly null listener and an unset one count as different here, even though both
      // getters return null.
      if (arguments.containsKey("handOffChangeListener") != that.arguments.containsKey("handOffChangeListener")) {
        return false;
      }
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
      // Uses the listener's own hashCode, or 0 for null, then mixes in the action id, the same
      // fields equals compares.
      result = 31 * result + (getHandOffChangeListener() != null ? getHandOffChangeListener().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavProductListToNavHandOffChange(actionId=" + getActionId() + "){"
          + "handOffChangeListener=" + getHandOffChangeListener()
          + "}";
    }
  }

  public static class ActionNavChangeStore implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavChangeStore() {
    }

    /**
     * Converts the stored mode in the same order as the listener above: Parcelable first, then
     * Serializable, otherwise an exception.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("handOffMode")) {
        SelectStoreTab handOffMode = (SelectStoreTab) arguments.get("handOffMode");
        if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || handOffMode == null) {
          __result.putParcelable("handOffMode", Parcelable.class.cast(handOffMode));
        } else if (Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
          __result.putSerializable("handOffMode", Serializable.class.cast(handOffMode));
        } else {
          throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no mode is stored, the Bundle receives SelectStoreTab.CarryOut through
        // putSerializable.
        __result.putSerializable("handOffMode", SelectStoreTab.CarryOut);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_product_list_to_nav_change_store;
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

      ActionNavChangeStore that = (ActionNavChangeStore) object;
      if (arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
        return false;
      }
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
      result = 31 * result + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavProductListToNavChangeStore(actionId=" + getActionId() + "){"
          + "handOffMode=" + getHandOffMode()
          + "}";
    }
  }

  public static class ActionNavAddProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Every instance stores productId here, so each later map lookup finds a boxed Long and the
     * casts to long cannot hit null.
     */
    private ActionNavAddProduct(long productId) {
      this.arguments.put("productId", productId);
    }

    /**
     * The containsKey check always passes, because the constructor fills the key; the Long is
     * unboxed and written with putLong.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("productId")) {
        long productId = (long) arguments.get("productId");
        __result.putLong("productId", productId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_product_list_to_nav_add_product;
    }

    @SuppressWarnings("unchecked")
    public long getProductId() {
      return (long) arguments.get("productId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionNavAddProduct that = (ActionNavAddProduct) object;
      if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
        return false;
      }
      // Compares unboxed primitives, so two separately boxed Longs holding the same id still
      // match.
      if (getProductId() != that.getProductId()) {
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
      // Folds the 64-bit id into an int by XOR-ing its high and low halves. For productId 5 the
      // fold gives 5, so result becomes 31*1+5 = 36, and then 31*36 + actionId.
      result = 31 * result + (int)(getProductId() ^ (getProductId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavProductListToNavAddProduct(actionId=" + getActionId() + "){"
          + "productId=" + getProductId()
          + "}";
    }
  }
}
