/*
 * Holds an order detail screen's navigation arguments, which fromBundle parses from a Bundle into
 * a map keyed by argument name. recentOrderId is required and must be non-null; returnHome
 * defaults to false when absent. Getters, equality, hashing and toString all read from that map.
 */
package orders;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unused")
public class OrderDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderDetailFragmentArgs fromBundle(Bundle bundle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its values with this
    // app's classes.
    bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recentOrderId")) {
      String recentOrderId;
      recentOrderId = bundle.getString("recentOrderId");
      if (recentOrderId == null) {
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        throw new IllegalArgumentException("Argument \"recentOrderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("recentOrderId", recentOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"recentOrderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("returnHome")) {
      boolean returnHome;
      returnHome = bundle.getBoolean("returnHome");
      __result.arguments.put("returnHome", returnHome);
    } else {
      // Because returnHome is always stored, the unboxing cast in getReturnHome never sees null.
      __result.arguments.put("returnHome", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getRecentOrderId() {
    return (String) arguments.get("recentOrderId");
  }

  @SuppressWarnings("unchecked")
  public boolean getReturnHome() {
    return (boolean) arguments.get("returnHome");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
    if (arguments.containsKey("recentOrderId") != that.arguments.containsKey("recentOrderId")) {
      return false;
    }
    // Null-safe comparison of order ids; after fromBundle the id is never null, so String.equals
    // decides.
    if (getRecentOrderId() != null ? !getRecentOrderId().equals(that.getRecentOrderId()) : that.getRecentOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("returnHome") != that.arguments.containsKey("returnHome")) {
      return false;
    }
    if (getReturnHome() != that.getReturnHome()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier hash: an id "A" (hash 65) with returnHome true gives 31 × (31 ×
    // 1 + 65) + 1 = 2977.
    result = 31 * result + (getRecentOrderId() != null ? getRecentOrderId().hashCode() : 0);
    result = 31 * result + (getReturnHome() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailFragmentArgs{"
        + "recentOrderId=" + getRecentOrderId()
        + ", returnHome=" + getReturnHome()
        + "}";
  }
}
