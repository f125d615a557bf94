/*
 * Profile fragment base that injects itself as an AppProfileFragment from the component of a
 * lazily created FragmentComponentManager. Both onAttach overloads build a context wrapper from
 * the first attached context and then call injectFragment. getContext returns that stored wrapper,
 * while onGetLayoutInflater wraps the inflater's own context with this fragment.
 */
package com.seltatix.apps.stock.views.profile.user;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.inject.ObjectComponentProvider;
import dagger.hilt.internal.Preconditions;
import app.inject.UnsafeCast;
import app.ids2.ProfileFragment;
import app.di.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltAppProfileFragmentBase extends ProfileFragment implements ObjectComponentProvider {
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled and is set together with contextWrapper,
   * so true here implies the wrapper exists.
   */
  private boolean wrapperNeeded;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach both the base context and the flag are empty, so this returns null; once
    // the flag is true the wrapper is returned even after the base context goes away.
    if (super.getContext() == null && !wrapperNeeded) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once a manager exists; the inner one stops two threads that
    // both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapped with this fragment rather
    // than the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the injection call, so the second onAttach overload, or any repeat call, does
      // not inject again.
      injected = true;
      ((AppProfileFragmentEntryPoint) getComponent()).injectAppProfileFragment((AppProfileFragment) UnsafeCast.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Since the wrapper is never rebuilt, a later attach must reach the same activity as the
    // stored wrapper; a first attach passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
