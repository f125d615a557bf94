/*
 * Holds the navigation arguments of the nested modifier screen, read from a Bundle by fromBundle,
 * the only way to build one since the constructor is private. A single required, non-null entry
 * under "params" is stored, and getParams, equals, hashCode and toString all work from it.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class NestedModifierFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NestedModifierFragmentArgs() {
  }

  public static NestedModifierFragmentArgs fromBundle(Bundle bundle) {
    NestedModifierFragmentArgs __result = new NestedModifierFragmentArgs();
    // Lets the Bundle unmarshal NestedFragmentParams with the class loader of this class.
    bundle.setClassLoader(NestedModifierFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("params")) {
      NestedFragmentParams params;
      // Tested on the class, not the value: if NestedFragmentParams were neither Parcelable nor
      // Serializable, every call would throw before the value is read.
      if (Parcelable.class.isAssignableFrom(NestedFragmentParams.class) || Serializable.class.isAssignableFrom(NestedFragmentParams.class)) {
        params = (NestedFragmentParams) bundle.get("params");
      } else {
        throw new UnsupportedOperationException(NestedFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected just like a missing key, only with a different
      // message.
      if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("params", params);
    } else {
      throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public NestedFragmentParams getParams() {
    return (NestedFragmentParams) arguments.get("params");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NestedModifierFragmentArgs that = (NestedModifierFragmentArgs) object;
    // Key presence is compared first, so two instances differ when only one holds params.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    return getParams() != null ? getParams().equals(that.getParams()) : that.getParams() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: params with hashCode 7 give 31 * 1 + 7 = 38; null params give 31.
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NestedModifierFragmentArgs{"
        + "params=" + getParams()
        + "}";
  }
}
