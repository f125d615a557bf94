/*
 * Builds the navigation actions out of product details. openMenu forwards to the shared
 * GlobalDirections factory. actionToUpdateProduct builds an action that carries both a product id
 * and a basket product id. Both ids are required and stored in a map at construction. getArguments
 * copies them into a Bundle as longs under the same keys, and equals and hashCode compare the two
 * ids plus the action id.
 */
package com.seltatix.apps.stock.views.order.product;

import android.os.Bundle;

import com.redrobin.appstore.R;

import navigation.GlobalDirections;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ProductDetailsDirections {
  /**
   * Adds nothing of its own; both the action and its arguments come from GlobalDirections.
   */
  public static GlobalDirections.OpenMenuAction openMenu() {
    return GlobalDirections.openMenu();
  }

  public static ProductDetailsDirections.ActionNavUpdateProduct actionToUpdateProduct(long productId,
      long basketProductId) {
    return new ProductDetailsDirections.ActionNavUpdateProduct(productId, basketProductId);
  }

  public static class ActionNavUpdateProduct implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ids are stored here and there are no setters, so the map always holds both keys and
     * every containsKey check below passes.
     */
    private ActionNavUpdateProduct(long productId, long basketProductId) {
      this.arguments.put("productId", productId);
      this.arguments.put("basketProductId", basketProductId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("productId")) {
        long productId = (long) arguments.get("productId");
        __result.putLong("productId", productId);
      }
      if (arguments.containsKey("basketProductId")) {
        long basketProductId = (long) arguments.get("basketProductId");
        __result.putLong("basketProductId", basketProductId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_product_details_to_nav_update_product;
    }

    @SuppressWarnings("unchecked")
    public long getProductId() {
      return (long) arguments.get("productId");
    }

    @SuppressWarnings("unchecked")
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

      ActionNavUpdateProduct that = (ActionNavUpdateProduct) object;
      if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
        return false;
      }
      // Compares unboxed longs, so equal ids match even when they sit in separately boxed Long
      // objects.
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
      // Each long is folded to 32 bits by XOR with its upper half. For productId 7 and
      // basketProductId 3 this gives 31*(31*1+7)+3 = 1181, and then 31*1181 + actionId.
      result = 31 * result + (int)(getProductId() ^ (getProductId() >>> 32));
      result = 31 * result + (int)(getBasketProductId() ^ (getBasketProductId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavProductDetailsToNavUpdateProduct(actionId=" + getActionId() + "){"
          + "productId=" + getProductId()
          + ", basketProductId=" + getBasketProductId()
          + "}";
    }
  }
}
