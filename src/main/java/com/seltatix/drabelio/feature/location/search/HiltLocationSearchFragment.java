/*
 * Abstract base for LocationSearchFragment that fills its members from a Dagger Hilt fragment
 * component and hands out a wrapped context. Both onAttach overloads build the wrapper through
 * ensureComponentContext and then call inject. inject casts the lazily created component to
 * LocationSearchFragmentInjector. getContext and onGetLayoutInflater expose the wrapper instead of
 * the host's plain context. The wrapper is built once and kept, so the fragment must stay with one
 * activity.
 */
package com.seltatix.drabelio.feature.location.search;

import app.inject.Preconditions;
import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltLocationSearchFragment extends Fragment implements ObjectComponentProvider {
    /**
     * Built from the first context seen and never reset; onAttach(Activity) checks that each later
     * host resolves to the same activity.
     */
    private ContextWrapper baseContext;
    private boolean usesHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltLocationSearchFragment() {
    }

    private void ensureComponentContext() {
        // The wrapper and the flag are set together, only on the first call, so the flag reflects
        // the context seen at that moment.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap unless the fix is switched off.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // If both onAttach overloads run during one attach, this flag lets only the first call
        // reach the component.
        if (!this.injected) {
            this.injected = true;
            ((LocationSearchFragmentInjector)this.getComponent()).inject((LocationSearchFragment)UnsafeCast.unsafeCast(this));
        }
    }

    @Override
    public final Object getComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context lets views inflated through this fragment's inflater
        // see the component context rather than the bare host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.baseContext;
        // Passes when nothing is wrapped yet or when the wrapper still resolves to this same
        // activity; any other host fails the state check with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
