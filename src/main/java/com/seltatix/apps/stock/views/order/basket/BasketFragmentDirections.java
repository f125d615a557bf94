/*
 * Builds the navigation actions that lead away from the basket screen, each a NavDirections object
 * that names its action id and carries its arguments. Arguments live in a raw HashMap keyed by
 * argument name. Required ones are put in by the private constructor that the static factory
 * calls, and optional ones through chainable setters. getArguments copies the map into a Bundle
 * and writes a default where an optional argument was never set. equals and hashCode compare the
 * same arguments plus the action id. openMenu and changeBasketStore only hand back the global
 * actions from GlobalDirections.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavDirections;
import navigation.GlobalDirections;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.change.OrderHandOffChangeListener;

import java.io.Serializable;
import java.util.HashMap;

public class BasketFragmentDirections {
  /**
   * Both ids are required and go straight into the constructor; there is no setter for them.
   */
  @NonNull
  public static ActionNavBasketToNavUpdateProduct actionNavBasketToNavUpdateProduct(long productId,
      long basketProductId) {
    ActionNavBasketToNavUpdateProduct result = new ActionNavBasketToNavUpdateProduct(productId, basketProductId);
    return result;
  }

  @NonNull
  public static ActionNavBasketToNavHandOffChange actionNavBasketToNavHandOffChange() {
    ActionNavBasketToNavHandOffChange result = new ActionNavBasketToNavHandOffChange();
    return result;
  }

  @NonNull
  public static ActionNavBasketToNavChangeTime actionNavBasketToNavChangeTime() {
    ActionNavBasketToNavChangeTime result = new ActionNavBasketToNavChangeTime();
    return result;
  }

  @NonNull
  public static ActionNavBasketToNavCurbsideVehicleModal actionNavBasketToNavCurbsideVehicleModal(
      boolean isProceedToCheckout) {
    ActionNavBasketToNavCurbsideVehicleModal result = new ActionNavBasketToNavCurbsideVehicleModal(isProceedToCheckout);
    return result;
  }

  public static GlobalDirections.OpenMenuAction openMenu() {
    return GlobalDirections.openMenu();
  }

public static GlobalDirections.ChangeBasketStoreAction changeBasketStore() {
    return GlobalDirections.changeBasketStore();
}

  public static class ActionNavBasketToNavUpdateProduct implements NavDirections {
    /**
     * Values are stored as boxed Long objects. Both keys are put in the constructor and never
     * removed, so the unboxing casts in the getters always find a value.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavBasketToNavUpdateProduct(long productId, long basketProductId) {
      this.arguments.put("productId", productId);
      this.arguments.put("basketProductId", basketProductId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for this class, so both ids always reach the Bundle as longs.
      if (arguments.containsKey("productId")) {
        long productId = (long) arguments.get("productId");
        __outBundle.putLong("productId", productId);
      }
      if (arguments.containsKey("basketProductId")) {
        long basketProductId = (long) arguments.get("basketProductId");
        __outBundle.putLong("basketProductId", basketProductId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_update_product;
    }

    public long getProductId() {
      return (long) arguments.get("productId");
    }

    public long getBasketProductId() {
      return (long) arguments.get("basketProductId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavBasketToNavUpdateProduct that = (ActionNavBasketToNavUpdateProduct) object;
      // Presence is compared before values; with both keys always present, equality comes down to
      // the two ids and the action id.
      if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
        return false;
      }
      if (getProductId() != that.getProductId()) {
        return false;
      }
      if (arguments.containsKey("basketProductId") != that.arguments.containsKey("basketProductId")) {
        return false;
      }
      if (getBasketProductId() != that.getBasketProductId()) {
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
      // Folds each 64-bit id into an int with value ^ (value >>> 32). productId 5 gives 5, while
      // 4294967297 (bits 0x100000001) gives 0x100000000, which casts to 0. With ids 5 and 7 the
      // running result is (31 + 5) * 31 + 7 = 1123, then 1123 * 31 plus the action id.
      result = 31 * result + (int)(getProductId() ^ (getProductId() >>> 32));
      result = 31 * result + (int)(getBasketProductId() ^ (getBasketProductId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBasketToNavUpdateProduct(actionId=" + getActionId() + "){"
          + "productId=" + getProductId()
          + ", basketProductId=" + getBasketProductId()
          + "}";
    }
  }

  public static class ActionNavBasketToNavHandOffChange implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavBasketToNavHandOffChange() {
    }

    @NonNull
    public ActionNavBasketToNavHandOffChange setHandOffChangeListener(
        @Nullable OrderHandOffChangeListener handOffChangeListener) {
      // Storing null still puts the key, so a listener set to null and one never set are not
      // equal.
      this.arguments.put("handOffChangeListener", handOffChangeListener);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Never-set and set-to-null both end with the key in the Bundle holding null: the first
      // through putSerializable below, the second through putParcelable after casting null.
      if (arguments.containsKey("handOffChangeListener")) {
        OrderHandOffChangeListener handOffChangeListener = (OrderHandOffChangeListener) arguments.get("handOffChangeListener");
        // The test is on the declared listener type, not the runtime object. If that type is
        // Parcelable, or the value is null, the value is written as a Parcelable; otherwise it is
        // written as a Serializable. If the type is neither, any non-null listener makes
        // getArguments throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OrderHandOffChangeListener.class) || handOffChangeListener == null) {
          __outBundle.putParcelable("handOffChangeListener", (Parcelable) Parcelable.class.cast(handOffChangeListener));
        } else if (Serializable.class.isAssignableFrom(OrderHandOffChangeListener.class)) {
          __outBundle.putSerializable("handOffChangeListener", (Serializable) Serializable.class.cast(handOffChangeListener));
        } else {
          throw new UnsupportedOperationException(OrderHandOffChangeListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        __outBundle.putSerializable("handOffChangeListener", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_hand_off_change;
    }

    @Nullable
    public OrderHandOffChangeListener getHandOffChangeListener() {
      // Returns null both when the listener was never set and when it was set to null.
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
      ActionNavBasketToNavHandOffChange that = (ActionNavBasketToNavHandOffChange) object;
      // Because of this presence check, an action with no listener set is not equal to one given
      // null, though both hash alike; equal objects still share a hash, so the contract holds.
      if (arguments.containsKey("handOffChangeListener") != that.arguments.containsKey("handOffChangeListener")) {
        return false;
      }
      // Compares listeners null-safely, using the listener's own equals.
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
      result = 31 * result + (getHandOffChangeListener() != null ? getHandOffChangeListener().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBasketToNavHandOffChange(actionId=" + getActionId() + "){"
          + "handOffChangeListener=" + getHandOffChangeListener()
          + "}";
    }
  }

  public static class ActionNavBasketToNavChangeTime implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavBasketToNavChangeTime() {
    }

    @NonNull
    public ActionNavBasketToNavChangeTime setProceedToCheckout(boolean isProceedToCheckout) {
      // Stored boxed; setting false still makes the key present.
      this.arguments.put("isProceedToCheckout", isProceedToCheckout);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isProceedToCheckout")) {
        boolean isProceedToCheckout = (boolean) arguments.get("isProceedToCheckout");
        __outBundle.putBoolean("isProceedToCheckout", isProceedToCheckout);
      } else {
        // Writes false when unset, so the destination always receives the argument.
        __outBundle.putBoolean("isProceedToCheckout", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_change_time;
    }

    public boolean isProceedToCheckout() {
      // When setProceedToCheckout was never called, returns false, the same default getArguments
      // writes. equals, hashCode and toString reach here too.
      if (!arguments.containsKey("isProceedToCheckout")) {
        return false;
      }
      return (boolean) arguments.get("isProceedToCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavBasketToNavChangeTime that = (ActionNavBasketToNavChangeTime) object;
      // An unset flag and one set to false read the same through isProceedToCheckout and hash
      // alike, yet compare unequal here because only one has the key.
      if (arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
        return false;
      }
      if (isProceedToCheckout() != that.isProceedToCheckout()) {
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
      // Example: true gives (31 + 1) * 31 = 992 plus the action id; false gives 961 plus the
      // action id.
      result = 31 * result + (isProceedToCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBasketToNavChangeTime(actionId=" + getActionId() + "){"
          + "isProceedToCheckout=" + isProceedToCheckout()
          + "}";
    }
  }

  public static class ActionNavBasketToNavCurbsideVehicleModal implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The flag is required and always put here, so getArguments always writes it and the getter's
     * unboxing cast never sees null.
     */
    private ActionNavBasketToNavCurbsideVehicleModal(boolean isProceedToCheckout) {
      this.arguments.put("isProceedToCheckout", isProceedToCheckout);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isProceedToCheckout")) {
        boolean isProceedToCheckout = (boolean) arguments.get("isProceedToCheckout");
        __outBundle.putBoolean("isProceedToCheckout", isProceedToCheckout);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_basket_to_nav_curbside_vehicle_modal;
    }

    public boolean isProceedToCheckout() {
      return (boolean) arguments.get("isProceedToCheckout");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavBasketToNavCurbsideVehicleModal that = (ActionNavBasketToNavCurbsideVehicleModal) object;
      if (arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
        return false;
      }
      if (isProceedToCheckout() != that.isProceedToCheckout()) {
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
      result = 31 * result + (isProceedToCheckout() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavBasketToNavCurbsideVehicleModal(actionId=" + getActionId() + "){"
          + "isProceedToCheckout=" + isProceedToCheckout()
          + "}";
    }
  }
}
