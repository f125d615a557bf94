package com.seltatix.apps.stock.views.order.product;

/** Injects the dependencies of a {@link ProductDetailsFragment}. */
public  interface ProductDetailsInjector {
    /**
     * Called once per instance, from HiltFragmentBase.inject, guarded by injectionDone.
     */
    void inject(ProductDetailsFragment fragment);
}
