/*
 * Base class for ReorderFragment that binds it to a Hilt component. It wraps the host context when
 * attached and creates its FragmentComponentManager lazily, once per instance. The generated
 * component, cast to ReorderFragmentInjector, injects the fragment only on the first attach.
 * getContext and the cloned layout inflater hand out wrapped contexts, and the default ViewModel
 * factory comes from ViewModelFactories.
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

public abstract class HiltReorderFragment extends Fragment implements ObjectComponentProvider
{
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltReorderFragment()
    {
    }

    HiltReorderFragment(int contentLayoutId)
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
        // A null framework context gives null while the flag is still false, as before the first
        // attach. A flag read as true makes a detached fragment return the cached wrapper.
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
        // When a wrapper already exists, it must resolve to the activity being attached; otherwise
        // the state check fails.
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
            // Setting the flag before injection keeps both onAttach overloads and reentrant calls
            // to one inject, and a throwing inject is not retried.
            injected = true;
            ((ReorderFragmentInjector) getComponent())
                    .inject((ReorderFragment) UnsafeCast.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // Only an unset manager takes the lock, and the second null check lets just one thread
            // run createComponentManager.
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
        // Views inflated here receive a context that wraps the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
