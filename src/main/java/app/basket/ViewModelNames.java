/*
 * Returns the same fixed, fully qualified class-name string on every call.
 */
package app.basket;

public final class ViewModelNames {

    public static String getBasketViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel";
    }
}
