package com.seltatix.apps.stock.views.order.product;

/** Holds the fully qualified class name of the product details view model. */
public final class ProductDetailsViewModelName {
    /**
     * Returns a fixed string, which ProductDetailsViewModelKey passes into its key.
     */
    public static String getViewModelClassName() {
        return "com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel";
    }
}
