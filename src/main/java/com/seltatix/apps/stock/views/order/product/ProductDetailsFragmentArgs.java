/*
 * Holds the four arguments of the product details screen and converts them to and from a Bundle.
 * fromBundle requires productId and uses 0, false and 0L for a missing position, isCrossSell or
 * basketProductId. toBundle writes all four back with those same defaults. Builder makes instances
 * in code from a product id plus an optional position and cross-sell flag. The getters apply the
 * same defaults for missing keys, while equals also checks which keys are present.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;

import java.util.HashMap;

public class ProductDetailsFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; the values are a boxed Long, Integer or Boolean, which the getters
   * unbox.
   */
  private final HashMap arguments = new HashMap();

  private ProductDetailsFragmentArgs() {
  }

  private ProductDetailsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so changes made to the Builder after build() do not
    // reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // The class loader is set before any read, so the Bundle unparcels its values with this
    // class's loader.
    bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("productId")) {
      long productId;
      productId = bundle.getLong("productId");
      __result.arguments.put("productId", productId);
    } else {
      // productId has no default, so a Bundle without it throws here before any other key is read.
      throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      // Missing optional keys get their defaults written into the map, so args from fromBundle
      // always contain all four keys.
      __result.arguments.put("position", 0);
    }
    if (bundle.containsKey("isCrossSell")) {
      boolean isCrossSell;
      isCrossSell = bundle.getBoolean("isCrossSell");
      __result.arguments.put("isCrossSell", isCrossSell);
    } else {
      __result.arguments.put("isCrossSell", false);
    }
    if (bundle.containsKey("basketProductId")) {
      long basketProductId;
      basketProductId = bundle.getLong("basketProductId");
      __result.arguments.put("basketProductId", basketProductId);
    } else {
      __result.arguments.put("basketProductId", 0L);
    }
    return __result;
  }

  public long getBasketProductId() {
    Object basketProductId = arguments.get("basketProductId");
    // Builder has no basketProductId setter, so args built by it rely on this 0L fallback.
    return basketProductId == null ? 0L : (long) basketProductId;
  }

  public boolean isCrossSell() {
    Object isCrossSell = arguments.get("isCrossSell");
    // A missing key reads as false; the cast runs only when a value exists.
    return isCrossSell != null && (boolean) isCrossSell;
  }

  public int getPosition() {
    Object position = arguments.get("position");
    return position == null ? 0 : (int) position;
  }

  public long getProductId() {
    // No fallback here: both fromBundle and the Builder constructor always store productId, so the
    // unboxing cast never sees null.
    return (long) arguments.get("productId");
  }

  /**
   * Every key except productId is written even when missing from the map, using the same defaults
   * as fromBundle, so a round trip keeps every value.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("productId")) {
      long productId = (long) arguments.get("productId");
      __result.putLong("productId", productId);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    } else {
      __result.putInt("position", 0);
    }
    if (arguments.containsKey("isCrossSell")) {
      boolean isCrossSell = (boolean) arguments.get("isCrossSell");
      __result.putBoolean("isCrossSell", isCrossSell);
    } else {
      __result.putBoolean("isCrossSell", false);
    }
    if (arguments.containsKey("basketProductId")) {
      long basketProductId = (long) arguments.get("basketProductId");
      __result.putLong("basketProductId", basketProductId);
    } else {
      __result.putLong("basketProductId", 0L);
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

    ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
    if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
      return false;
    }
    if (getProductId() != that.getProductId()) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (arguments.containsKey("isCrossSell") != that.arguments.containsKey("isCrossSell")) {
      return false;
    }
    if (isCrossSell() != that.isCrossSell()) {
      return false;
    }
    // Key presence counts. Builder args, which lack a basketProductId key, differ from fromBundle
    // args with basketProductId 0, even though both getters return 0.
    if (arguments.containsKey("basketProductId") != that.arguments.containsKey("basketProductId")) {
      return false;
    }
    if (getBasketProductId() != that.getBasketProductId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For productId 5, position 2, cross-sell true and basket 0: 31+5 = 36, then 31*36+2 = 1118,
    // then 31*1118+1 = 34659, then 31*34659+0 = 1074429.
    result = 31 * result + (int)(getProductId() ^ (getProductId() >>> 32));
    result = 31 * result + getPosition();
    result = 31 * result + (isCrossSell() ? 1 : 0);
    result = 31 * result + (int)(getBasketProductId() ^ (getBasketProductId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ProductDetailsFragmentArgs{"
        + "productId=" + getProductId()
        + ", position=" + getPosition()
        + ", isCrossSell=" + isCrossSell()
        + ", basketProductId=" + getBasketProductId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * productId is the only constructor argument, matching its required status in fromBundle.
     */
    public Builder(long productId) {
      this.arguments.put("productId", productId);
    }

    public ProductDetailsFragmentArgs build() {
      ProductDetailsFragmentArgs result = new ProductDetailsFragmentArgs(arguments);
      return result;
    }

    public ProductDetailsFragmentArgs.Builder setCrossSell(boolean isCrossSell) {
      this.arguments.put("isCrossSell", isCrossSell);
      return this;
    }

    public ProductDetailsFragmentArgs.Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }
  }
}
