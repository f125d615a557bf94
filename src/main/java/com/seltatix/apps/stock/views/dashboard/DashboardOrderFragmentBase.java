/*
 * Hilt base for DashboardOrderFragment on top of SelectStoreFragment. It owns a lazily built
 * FragmentComponentManager, wraps the host context on attach and injects once by casting
 * generatedComponent() to DashboardOrderFragmentInjector. getContext and onGetLayoutInflater hand
 * out wrappers, so lookups and inflated views inside the fragment resolve this fragment's
 * component. The default ViewModel factory is replaced by Hilt's fragment factory around the
 * inherited one.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.selectstore.SelectStoreFragment;

public abstract class DashboardOrderFragmentBase extends SelectStoreFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;
    /**
     * Wraps the host context. It is built once on first attach and reused, so it stays tied to the
     * first host activity.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from Hilt's FragmentGetContextFix flag when the wrapper is built. When set, getContext
     * returns the wrapper even after detach.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Uses super.getContext(), so it must run after super.onAttach, or the wrapper would wrap a
     * null context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and disableGetContextFix is not set. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates Hilt view models and defers the rest to the inherited
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    // Returns the generated component of this fragment.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The lock is taken only on first access, and the inner check prevents two managers being
     * built.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        // Order matters: attach to the host, build the wrapper from its context, then inject.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper so views inflated by this fragment can find its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads reach here, and the flag stops the second call from injecting
        // again.
        if (!this.injected) {
            this.injected = true;
            ((DashboardOrderFragmentInjector) generatedComponent()).injectDashboardOrderFragment((DashboardOrderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached to a different activity than
        // its existing wrapper holds, as happens with retained fragments.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
