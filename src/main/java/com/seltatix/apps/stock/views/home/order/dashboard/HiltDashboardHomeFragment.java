/*
 * Base class for DashboardHomeFragment that hooks it into a Hilt component. On attach, the host
 * context is wrapped. One FragmentComponentManager is created per instance the first time it is
 * asked for. Its generated component, cast to DashboardHomeFragmentInjector, injects the fragment
 * a single time. The same wrapping reaches getContext and the layout inflater, and
 * ViewModelFactories supplies the default ViewModel factory.
 */
package com.seltatix.apps.stock.views.home.order.dashboard;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.viewmodel.ViewModelFactories;
import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDashboardHomeFragment extends Fragment implements ObjectComponentProvider
{
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltDashboardHomeFragment()
    {
    }

    HiltDashboardHomeFragment(int contentLayoutId)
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
        // The flag stays false until the wrapper is first built, so an unattached fragment gets
        // null. With the flag read as true, a detached fragment still sees the cached wrapper.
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
        // An earlier wrapper must belong to the activity now attaching; a different activity makes
        // this state check fail.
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
            // Because the flag is set before inject, the second onAttach path and any reentrant
            // call skip injection, and a failed inject is not repeated.
            injected = true;
            ((DashboardHomeFragmentInjector) getComponent())
                    .inject((DashboardHomeFragment) UnsafeCast.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // Readers skip the lock once the volatile field is set; the inner null test stops two
            // threads from each creating a manager.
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
        // Inflated views receive a context wrapped around the inflater and this fragment through
        // the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
