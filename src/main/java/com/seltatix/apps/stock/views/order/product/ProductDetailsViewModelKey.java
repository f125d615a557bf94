package com.seltatix.apps.stock.views.order.product;

/** Provides the key of the product details view model, built from its class name. */
public final class ProductDetailsViewModelKey implements javax.inject.Provider {
    /**
     * The result depends only on the fixed class name string.
     */
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProductDetailsViewModelName.getViewModelClassName());
    }

    @Override
    public Object get() {
        return getViewModelKey();
    }
}
