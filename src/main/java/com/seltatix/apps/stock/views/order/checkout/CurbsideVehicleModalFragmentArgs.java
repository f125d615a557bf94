/*
 * Holds the single boolean navigation argument isProceedToCheckout for the curbside vehicle modal,
 * read from a Bundle. The constructor is private, so fromBundle is the only way to get an
 * instance, and it either stores the flag or throws. Equality, hashing and toString all go through
 * that one flag.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.os.Bundle;

import java.util.HashMap;

public class CurbsideVehicleModalFragmentArgs implements androidx.navigation.NavArgs {
   private final HashMap arguments = new HashMap();

   private CurbsideVehicleModalFragmentArgs() {
   }

   /**
    * The key has no default, so a bundle without it throws IllegalArgumentException instead of
    * producing an instance.
    */
   public static CurbsideVehicleModalFragmentArgs fromBundle(Bundle bundle) {
      CurbsideVehicleModalFragmentArgs __result = new CurbsideVehicleModalFragmentArgs();
      // Setting the class loader before reading lets the bundle unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(CurbsideVehicleModalFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("isProceedToCheckout")) {
         boolean isProceedToCheckout = bundle.getBoolean("isProceedToCheckout");
         __result.arguments.put("isProceedToCheckout", isProceedToCheckout);
         return __result;
      } else {
         throw new IllegalArgumentException("Required argument \"isProceedToCheckout\" is missing and does not have an android:defaultValue");
      }
   }

   /**
    * Never null here, because fromBundle always stores the key before it returns an instance.
    */
   public boolean getProceedToCheckout() {
      return (Boolean)this.arguments.get("isProceedToCheckout");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         CurbsideVehicleModalFragmentArgs that = (CurbsideVehicleModalFragmentArgs)object;
         if (this.arguments.containsKey("isProceedToCheckout") != that.arguments.containsKey("isProceedToCheckout")) {
            return false;
         } else {
            return this.getProceedToCheckout() == that.getProceedToCheckout();
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // The hash is 31 times 1 plus 1 for true, giving 32 for true and 31 for false.
      result = 31 * result + (this.getProceedToCheckout() ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "CurbsideVehicleModalFragmentArgs{"
         + "isProceedToCheckout="
         + this.getProceedToCheckout()
         + "}";
   }
}
