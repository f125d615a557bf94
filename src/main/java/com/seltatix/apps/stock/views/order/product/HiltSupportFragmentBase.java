/*
 * Dialog-fragment counterpart of the injection base, cast to TooManySaucesDialog when it injects.
 * It lazily creates a FragmentComponentManager, wraps the host context on the first attach, and
 * injects once through the FragmentInjector view of the generated component. getContext,
 * onGetLayoutInflater and the default view-model factory return the component-aware versions
 * instead of the plain ones. The wrapper, the flag and the injection state are fixed at the first
 * attach and kept after that.
 */
package com.seltatix.apps.stock.views.order.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSupportFragmentBase extends androidx.fragment.app.DialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile, so a manager published inside the lock is seen by threads that read the field
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * When true, getContext skips the detached null check and returns the stored wrapper.
     */
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    /**
     * Guards inject(); both onAttach overloads reach it, so only the first call injects.
     */
    private boolean injectionDone = false;

    HiltSupportFragmentBase() { }

    /**
     * Only the first call builds the wrapper; later calls keep the first context and the disableGetContextFix
     * value.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            this.componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached and disableGetContextFix is false, rather than wrapping a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes DialogFragment's own default factory to DefaultViewModelFactories.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Thread-safe dcl impl
    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking after creation; the second, under componentLock, stops a
        // racing thread from creating another manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injectionDone) {
            // The flag is set before the injector is called, so a nested inject() during injection
            // returns at once.
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject(
                    (TooManySaucesDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
        // Each call builds a fresh wrapper around the inflater's context, so views inflated by the
        // dialog see the component.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result,
                        /* parent */ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if this fragment was attached earlier to a different activity, found by following
        // the stored wrapper back to its activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

}
