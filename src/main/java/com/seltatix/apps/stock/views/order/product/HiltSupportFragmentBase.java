package com.seltatix.apps.stock.views.order.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Same attach-time context and injection setup as HiltFragmentBase, for TooManySaucesDialog.
 */
public abstract class HiltSupportFragmentBase extends androidx.fragment.app.e_2
        implements al.c_2 {

    private volatile f_2 componentManager;
    private ContextWrapper componentContext;
    private boolean injected;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    HiltSupportFragmentBase() { }

    /**
     * Only the first call builds the wrapper; later calls keep the first context and the injected
     * value.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            this.componentContext =
                    f_2.b(super.getContext(), this);
            this.injected = uk.a_2.a(
                    super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached and injected is false, rather than wrapping a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Thread-safe dcl impl
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Set before inject runs, so the second onAttach path in the same attach skips it.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) o()).inject(
                    (TooManySaucesDialog) al.e_2.a(this));
        }
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(
                f_2.c(result,
                        /* parent */ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before initComponentContext, because that method keeps an existing wrapper; a
        // retained dialog reattached elsewhere fails here.
        al.d_2.c(componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

}
