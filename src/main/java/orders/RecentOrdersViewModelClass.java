/*
 * Supplies the fully qualified class name of the recent-orders view model.
 */
package orders;

public final class RecentOrdersViewModelClass {
  public static String getClassName() {
    return "com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel";
  }
}
