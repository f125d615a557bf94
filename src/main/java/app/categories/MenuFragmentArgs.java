/*
 * Reads two navigation arguments out of a Bundle into a map and fills in defaults for any that are
 * absent. Typed getters read the values back, and equals, hashCode and toString all go through
 * those getters. Because the constructor is private, fromBundle is the only way to build an
 * instance, so both keys are always present afterwards.
 */
package app.categories;

import android.os.Bundle;

import java.util.HashMap;

public class MenuFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap values = new HashMap();

  private MenuFragmentArgs() {
  }

  public static MenuFragmentArgs fromBundle(Bundle bundle) {
    MenuFragmentArgs __result = new MenuFragmentArgs();
    // The class loader is set before any value is read, so that classed values stored in the
    // bundle can be resolved with the app's loader.
    bundle.setClassLoader(MenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showAddedToCartBanner")) {
      boolean showAddedToCartBanner;
      showAddedToCartBanner = bundle.getBoolean("showAddedToCartBanner");
      __result.values.put("showAddedToCartBanner", showAddedToCartBanner);
    } else {
      __result.values.put("showAddedToCartBanner", false);
    }
    if (bundle.containsKey("numProductsAdded")) {
      int numProductsAdded;
      numProductsAdded = bundle.getInt("numProductsAdded");
      __result.values.put("numProductsAdded", numProductsAdded);
    } else {
      __result.values.put("numProductsAdded", 1);
    }
    return __result;
  }

  public int getNumProductsAdded() {
    // The cast unboxes the stored Integer. fromBundle always puts both keys, so this never unboxes
    // a null.
    return (int) values.get("numProductsAdded");
  }

  public boolean getShowAddedToCartBanner() {
    return (boolean) values.get("showAddedToCartBanner");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MenuFragmentArgs that = (MenuFragmentArgs) object;
    // fromBundle fills both keys in every instance, so the containsKey checks always agree, and
    // the result depends on the stored values.
    if (values.containsKey("showAddedToCartBanner") != that.values.containsKey("showAddedToCartBanner")) {
      return false;
    }
    if (getShowAddedToCartBanner() != that.getShowAddedToCartBanner()) {
      return false;
    }
    if (values.containsKey("numProductsAdded") != that.values.containsKey("numProductsAdded")) {
      return false;
    }
    if (getNumProductsAdded() != that.getNumProductsAdded()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: with the banner shown and a count of 2, result is 31*1+1=32, then
    // 31*32+2=994.
    result = 31 * result + (getShowAddedToCartBanner() ? 1 : 0);
    result = 31 * result + getNumProductsAdded();
    return result;
  }

  @Override
  public String toString() {
    return "MenuFragmentArgs{"
        + "showAddedToCartBanner=" + getShowAddedToCartBanner()
        + ", numProductsAdded=" + getNumProductsAdded()
        + "}";
  }
}
