/*
 * Gives OrderConfirmationFragment Hilt injection. A FragmentComponentManager is built lazily, the
 * fragment's context and layout inflater are wrapped so they resolve against it, and injection
 * runs once when the fragment attaches. inject casts the generated component to
 * OrderConfirmationInjector and casts this fragment to OrderConfirmationFragment, so the subclass
 * must be that fragment. Both onAttach overloads set up the context wrapper and call inject, and
 * the injected flag turns the later call into a no-op.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import app.inject.Preconditions;
import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;

import app.di.viewmodel.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends Fragment implements
        ObjectComponentProvider {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject so that the second onAttach overload does not inject again.
     */
    private boolean injected = false;

    HiltBaseFragment() {
        super();
    }

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built once from the first base context and then kept. This is why
     * onAttach(Activity) rejects a later, different activity.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null while unattached unless disableGetContextFix was set, instead of building a wrapper
        // around a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Hands the framework's default factory to ViewModelFactories together with this fragment,
        // and returns what it builds.
        return ViewModelFactories.getFragmentViewModelFactory(this, factory);
    }

    /**
     * This provides access to the component manager for the current fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different component manager if necessary.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware context, so views inflated through it see
        // the same component as the fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Injects the Fragment if it has not yet been injected.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant or failing injection is not
            // retried.
            injected = true;
            ((OrderConfirmationInjector) getComponent()).injectFragment(
                    UnsafeCast.<OrderConfirmationFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Fails if the fragment was already attached to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach. Otherwise, the activity behind the stored
        // wrapper must be the same instance that is being attached now.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        inject();
    }
}
