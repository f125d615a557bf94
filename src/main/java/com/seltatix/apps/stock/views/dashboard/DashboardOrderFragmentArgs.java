/*
 * Reads the dashboard order fragment's navigation arguments. fromBundle copies handOffMode from a
 * Bundle into a private map, or puts SelectStoreTab.CarryOut there when the key is absent, and
 * getHandOffMode reads it back. equals, hashCode and toString all work from that map.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.home.order.SelectStoreTab;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Args class for {@link DashboardOrderFragment}
 */
public class DashboardOrderFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private DashboardOrderFragmentArgs() {
  }

  public SelectStoreTab getHandOffMode() {
    return (SelectStoreTab) this.arguments.get("handOffMode");
  }

  @SuppressWarnings("unchecked")
  public static DashboardOrderFragmentArgs fromBundle(Bundle bundle) {
    DashboardOrderFragmentArgs __result = new DashboardOrderFragmentArgs();
    // Sets the app's class loader so stored Parcelable or Serializable values can be unmarshalled
    // with the app's classes.
    bundle.setClassLoader(DashboardOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("handOffMode")) {
      // When the key is present, SelectStoreTab must be Parcelable or Serializable. A null value
      // for a present key throws IllegalArgumentException, while a missing key takes the default.
      if (Parcelable.class.isAssignableFrom(SelectStoreTab.class) || Serializable.class.isAssignableFrom(SelectStoreTab.class)) {
        SelectStoreTab handOffMode = (SelectStoreTab) bundle.get("handOffMode");
        if (handOffMode == null) {
          throw new IllegalArgumentException("Argument \"handOffMode\" is marked as non-null but was passed a null value.");
        } else {
          __result.arguments.put("handOffMode", handOffMode);
        }
      } else {
        throw new UnsupportedOperationException(SelectStoreTab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key yields CarryOut.
      __result.arguments.put("handOffMode", SelectStoreTab.CarryOut);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DashboardOrderFragmentArgs that = (DashboardOrderFragmentArgs) object;
    // Key presence is compared first, then the values null-safely.
    if (this.arguments.containsKey("handOffMode") != that.arguments.containsKey("handOffMode")) {
      return false;
    }
    if (getHandOffMode() != null ? !getHandOffMode().equals(that.getHandOffMode()) : that.getHandOffMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For a bundle with no handOffMode this is 31 + SelectStoreTab.CarryOut.hashCode().
    return 31 * 1 + (getHandOffMode() != null ? getHandOffMode().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "DashboardOrderFragmentArgs{"
        + "handOffMode=" + getHandOffMode()
        + "}";
  }
}
