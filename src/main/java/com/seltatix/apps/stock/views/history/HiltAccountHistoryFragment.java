/*
 * Base class for AccountHistoryFragment that attaches it to a Hilt component. The host context is
 * wrapped on attach. A FragmentComponentManager is created once, on first request. Its generated
 * component, cast to AccountHistoryFragmentInjector, injects the fragment a single time. Wrapped
 * contexts are also returned by getContext and by the layout inflater, and default ViewModels come
 * from the factory that ViewModelFactories builds around the framework one.
 */
package com.seltatix.apps.stock.views.history;

import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltAccountHistoryFragment extends Fragment implements ObjectComponentProvider
{
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltAccountHistoryFragment()
    {
    }

    HiltAccountHistoryFragment(int contentLayoutId)
    {
        super(contentLayoutId);
    }

    private void initializeContext()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext()
    {
        // Until the first attach, disableGetContextFix is false, so a missing framework context
        // returns null. If the flag was read as true, the cached wrapper is still returned after
        // detach.
        if (super.getContext() == null && !disableGetContextFix)
        {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, or the state
        // check fails with the retained-fragment message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded()
    {
        if (!injected)
        {
            // Marking injected first means the second onAttach overload, or a reentrant call,
            // finds the flag set and skips injection.
            injected = true;
            ((AccountHistoryFragmentInjector) getComponent())
                    .inject((AccountHistoryFragment) UnsafeCast.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // The lock is taken only while the manager is unset. The repeated null check inside it
            // ensures that only one thread calls createComponentManager.
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object getComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views a context that wraps the inflater together with this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
