/*
 * Base fragment that connects a ProductDetailsFragment to dependency injection through a lazily
 * created FragmentComponentManager. On attach it wraps the host context in a component-aware
 * ContextWrapper. It then injects once, through the ProductDetailsInjector view of the generated
 * component. getContext and onGetLayoutInflater return wrapped contexts, and the default
 * view-model factory is swapped for one from DefaultViewModelFactories. The wrapper and the
 * injection are set up on the first attach and kept after that.
 */
package com.seltatix.apps.stock.views.order.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /** A lazily initialized component manager. */
    private volatile FragmentComponentManager componentManager;

    /** The Context to provide to the super class. */
    private ContextWrapper componentContext;

    /**
     * Set from the Hilt flag when the wrapper is first built; when true, getContext skips its null
     * check and returns the stored wrapper even after detach.
     */
    private boolean disableGetContextFix;

    /** A lock to avoid redundant component creation. */
    private final Object componentLock = new Object();

    /**
     * Package-private constructors, so only classes in this package can extend this base; the
     * layout id is passed straight to Fragment.
     */
    HiltFragmentBase() { }

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; later attaches keep the first componentContext and disableGetContextFix
     * value.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), /* parent */ this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached and disableGetContextFix is false, this returns null instead of building a wrapper
        // over a null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes Fragment's own default factory to DefaultViewModelFactories, so view models
        // requested from this fragment go through that factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // The outer null check skips locking once the manager exists. The inner check, under
        // componentLock, stops two racing threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Returns a new component manager. */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once, from inside the lock in getComponentManager.
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment once. */
    protected void inject() {
        // Both onAttach overloads call inject(), so this flag turns every call after the first
        // into a no-op. The casts require the concrete fragment to be a ProductDetailsFragment and
        // the component to implement ProductDetailsInjector.
        if (!injectionDone) {
            injectionDone = true;
            ((ProductDetailsInjector) generatedComponent()).inject(
                    (ProductDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Set to true before the injector runs, so a nested inject() during injection returns at once.
     */
    private boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper from the newly attached host context, then runs injection.
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
        // get a context tied to it.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, /* parent */ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one passed in; a second attach to
        // a different activity makes checkState throw with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

}
