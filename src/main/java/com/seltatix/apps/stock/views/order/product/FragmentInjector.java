package com.seltatix.apps.stock.views.order.product;

/** Injects the dependencies of a {@link TooManySaucesDialog}. */
public interface FragmentInjector {
    /**
     * Called once per instance, from HiltSupportFragmentBase.inject, guarded by injectionDone.
     */
    void inject(TooManySaucesDialog fragment);
}
