/*
 * Builds the navigation action from the curbside vehicle modal to the change-time destination,
 * carrying an optional isProceedToCheckout flag. Callers get an action from the static factory and
 * may set the flag through the chained setter. The navigation component then reads getActionId and
 * getArguments. Arguments are kept in a map, so an unset flag can be told apart from false.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.os.Bundle;

import com.redrobin.appstore.R;

import java.util.HashMap;

public class CurbsideVehicleModalFragmentDirections {
   public static CurbsideVehicleModalFragmentDirections.ActionCurbsideVehicleModalToNavChangeTime actionCurbsideVehicleModalToNavChangeTime() {
      return new CurbsideVehicleModalFragmentDirections.ActionCurbsideVehicleModalToNavChangeTime();
   }

   /**
    * Action whose id, returned by getActionId(), is action_nav_curbside_vehicle_modal_to_nav_change_time.
    */
   public static class ActionCurbsideVehicleModalToNavChangeTime implements androidx.navigation.NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionCurbsideVehicleModalToNavChangeTime() {
      }

      /**
       * Returns this, so the call can be chained after the factory method.
       */
      public CurbsideVehicleModalFragmentDirections.ActionCurbsideVehicleModalToNavChangeTime setProceedToCheckout(
         boolean isProceedToCheckout
      ) {
         this.arguments.put("isProceedToCheckout", isProceedToCheckout);
         return this;
      }

      @Override
      public int getActionId() {
         return R.id.action_nav_curbside_vehicle_modal_to_nav_change_time;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // An unset flag is written as false, so the bundle always carries the key.
         if (this.arguments.containsKey("isProceedToCheckout")) {
            boolean isProceedToCheckout = (Boolean)this.arguments.get("isProceedToCheckout");
            __result.putBoolean("isProceedToCheckout", isProceedToCheckout);
         } else {
            __result.putBoolean("isProceedToCheckout", false);
         }

         return __result;
      }

      /**
       * Expects setProceedToCheckout to have been called. With no entry, the cast yields null and
       * unboxing it throws NullPointerException. The same applies to equals, hashCode and
       * toString, since they call this getter.
       */
      public boolean getProceedToCheckout() {
         return (Boolean)this.arguments.get("isProceedToCheckout");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            CurbsideVehicleModalFragmentDirections.ActionCurbsideVehicleModalToNavChangeTime that
               = (CurbsideVehicleModalFragmentDirections.ActionCurbsideVehicleModalToNavChangeTime)object;
            // Two actions are equal only if the flag's presence, the flag's value and the action
            // id all match.
            if (this.arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
               return false;
            } else if (this.getProceedToCheckout() != that.getProceedToCheckout()) {
               return false;
            } else {
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Combines the flag, as 1 or 0, with the action id: the result is (31 + flag) * 31 +
         // actionId.
         int result = 1;
         result = 31 * result + (this.getProceedToCheckout() ? 1 : 0);
         return 31 * result + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionNavCurbsideVehicleModalToNavChangeTime(actionId="
            + this.getActionId()
            + "){"
            + "isProceedToCheckout="
            + this.getProceedToCheckout()
            + "}";
      }
   }
}
