/*
 * Base class for UploadReceiptFragment that connects it to a Hilt component. On attach it wraps
 * the host context, builds one FragmentComponentManager per instance on first need, and casts the
 * generated component to UploadReceiptFragmentInjector to inject the fragment once. getContext and
 * the layout inflater return wrapped contexts, and the ViewModel factory is routed through
 * ViewModelFactories.
 */
package com.seltatix.apps.stock.views.earn;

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

public abstract class HiltUploadReceiptFragment extends Fragment implements ObjectComponentProvider
{
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltUploadReceiptFragment()
    {
    }

    HiltUploadReceiptFragment(int contentLayoutId)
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

    /**
     * Before the first attach the flag is still false, so a null framework context gives null.
     * Once the wrapper exists and the flag was read as true, a detached fragment keeps returning
     * the cached wrapper instead of null.
     */
    @Override
    public Context getContext()
    {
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
        // A repeated attach passes only if the cached wrapper resolves to the same activity;
        // attaching to a different activity fails this state check.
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
            // The flag is set before inject runs, so both onAttach overloads can call this while
            // the fragment is injected only once, and an injection that throws is not retried.
            injected = true;
            ((UploadReceiptFragmentInjector) getComponent())
                    .inject((UploadReceiptFragment) UnsafeCast.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // Double-checked locking: the volatile field lets later callers skip the lock, and the
            // second null test keeps racing threads from building two managers.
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
        // Views inflated through this clone get a context wrapped around the inflater and this
        // fragment, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
