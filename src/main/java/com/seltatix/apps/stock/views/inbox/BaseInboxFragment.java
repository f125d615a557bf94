/*
 * Gives inbox fragments a context wrapped for dependency lookup, a lazily built
 * FragmentComponentManager and one-time injection. On attach, initializeComponentContext wraps the
 * host context. Then inject gets the component through getComponent and getComponentManager and
 * hands the fragment to InboxFragmentInjector. getContext returns the wrapper and
 * onGetLayoutInflater builds its inflater on one, so code and inflated views reach the same
 * component. getDefaultViewModelProviderFactory routes view models through ViewModelFactories.
 * Both onAttach overloads build the wrapper before they inject.
 */
package com.seltatix.apps.stock.views.inbox;

import app.di.viewmodel.ViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInboxFragment extends Fragment implements ObjectComponentProvider {

    /**
     * Created on the first attach and then kept for the fragment's life; null before that.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Only the first call builds the wrapper, and later calls, including re-attaches, keep it;
     * this is why onAttach(Activity) checks the activity behind it.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so this returns null. After detach it also
        // returns null unless the flag was read as true, in which case the kept wrapper is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private final Object componentLock = new Object();
    /**
     * Double-checked locking: volatile makes a manager built under componentLock visible to other
     * threads, and the second null check stops two threads from each creating one.
     */
    private volatile FragmentComponentManager componentManager;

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
     * Called at most once per instance, through getComponentManager; a subclass may override it to
     * supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Set before injecting, so the second onAttach overload, or any later call, never injects
     * again.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((InboxFragmentInjector) getComponent()).injectInboxFragment(UnsafeCast.unsafeCast(this));
        }
    }

    @Override
    public final Object getComponent() { return getComponentManager().generatedComponent(); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject so that the fragment's context is already in place
        // when injection runs.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater has a component wrapper as its context, so views inflated by the
        // fragment reach the same component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /** Constructor for subclasses to call. */
    BaseInboxFragment() {
        super();
    }

    /** Constructor for subclasses to call. */
    BaseInboxFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when componentContext is null. A later attach to a different
        // activity fails here because the kept wrapper still points at the old one.
        Preconditions.checkState(componentContext == null ||  FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
