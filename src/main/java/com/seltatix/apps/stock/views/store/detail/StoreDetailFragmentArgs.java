/*
 * Reads the store detail screen's navigation arguments from a Bundle into a private map and
 * exposes them through typed getters. fromBundle is the only way to get an instance. A missing key
 * falls back to a default (empty storeId and storeNumber, isSelecting false), while a present but
 * null string is rejected. Because fromBundle stores all three keys, the getters never find a
 * missing entry. equals, hashCode and toString work on the three values.
 */
package com.seltatix.apps.stock.views.store.detail;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unused")
public class StoreDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value, filled only in fromBundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  @SuppressWarnings("unchecked")
  private StoreDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static StoreDetailFragmentArgs fromBundle(Bundle bundle) {
    StoreDetailFragmentArgs __result = new StoreDetailFragmentArgs();
    // Points the bundle at this class's class loader before any value is read.
    bundle.setClassLoader(StoreDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storeId")) {
      String storeId;
      storeId = bundle.getString("storeId");
      // A present key with a null value, e.g. putString("storeId", null), throws
      // IllegalArgumentException, while an absent key is stored as "".
      if(storeId == null) {
        throw new IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.");

      }
      __result.arguments.put("storeId", storeId);
    } else {
      __result.arguments.put("storeId", "");
    }
    if (bundle.containsKey("storeNumber")) {
      String storeNumber;
      storeNumber = bundle.getString("storeNumber");
      if(storeNumber == null) {
        throw new IllegalArgumentException("Argument \"storeNumber\" is marked as non-null but was passed a null value.");

      }
      __result.arguments.put("storeNumber", storeNumber);
    } else {
      __result.arguments.put("storeNumber", "");
    }
    if (bundle.containsKey("isSelecting")) {
      boolean isSelecting;
      // Bundle.getBoolean yields false if the stored value is not a boolean.
      isSelecting = bundle.getBoolean("isSelecting");
      __result.arguments.put("isSelecting", isSelecting);
    } else {
      __result.arguments.put("isSelecting", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSelecting() {
    // Unboxes the stored Boolean; fromBundle always stores one, so this cannot unbox null.
    return (boolean) arguments.get("isSelecting");
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    return (String) arguments.get("storeId");
  }

  @SuppressWarnings("unchecked")
  public String getStoreNumber() {
    return (String) arguments.get("storeNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StoreDetailFragmentArgs that = (StoreDetailFragmentArgs) object;
    // For instances from fromBundle these key checks always agree, since each instance holds all
    // three keys; equality then rests on the values.
    if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
      return false;
    }
    if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
      return false;
    }
    if (arguments.containsKey("storeNumber") != that.arguments.containsKey("storeNumber")) {
      return false;
    }
    if (getStoreNumber() != null ? !getStoreNumber().equals(that.getStoreNumber()) : that.getStoreNumber() != null) {
      return false;
    }
    if (arguments.containsKey("isSelecting") != that.arguments.containsKey("isSelecting")) {
      return false;
    }
    if (getIsSelecting() != that.getIsSelecting()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For the defaults ("", "", false): 31*1+0 = 31, then 31*31+0 = 961, then 31*961+0 = 29791; a
    // null string would also contribute 0.
    int result = 1;
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getStoreNumber() != null ? getStoreNumber().hashCode() : 0);
    result = 31 * result + (getIsSelecting() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // With the defaults this gives StoreDetailFragmentArgs{storeId=, storeNumber=,
    // isSelecting=false}.
    return "StoreDetailFragmentArgs{"
        + "storeId=" + getStoreId()
        + ", storeNumber=" + getStoreNumber()
        + ", isSelecting=" + getIsSelecting()
        + "}";
  }
}
