/*
 * Base fragment that gets its fields injected from the component of a FragmentComponentManager
 * when it attaches, and that hands out a context wrapper instead of the raw host context. Both
 * onAttach overloads build the wrapper if it is missing and then call injectFragment. getContext
 * and the layout inflater both expose wrappers tied to this fragment. The stored wrapper is built
 * from the first attached context and kept for the life of the instance, and getComponent creates
 * the manager lazily on first use.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;
import app.di.viewmodel.ViewModelFactories;

public abstract class HiltNestedModifierFragmentBase extends Fragment implements ObjectComponentProvider {
  /**
   * Built from the first non-null base context and never replaced afterwards; onAttach(Activity)
   * relies on that when it compares activities.
   */
  private ContextWrapper contextWrapper;

  /**
   * Assigned in the same step as contextWrapper, so true here means the wrapper already exists and
   * can be returned even with no base context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile and written only under lock in getComponentManager, so the double-checked creation
   * hands one manager to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Both onAttach overloads call injectFragment; this flag lets only the first call inject.
   */
  private boolean injected = false;

  HiltNestedModifierFragmentBase() {
  }

  HiltNestedModifierFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Before attach this returns null unless disableGetContextFix is already set. Otherwise it returns the
   * wrapper, never the raw base context.
   */
  @Override
  public Context getContext() {
    // Example: after a detach super.getContext() is null; with the flag false this returns null,
    // with it true the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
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

  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once a manager exists; the inner one, under lock, stops two
    // threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the injection call, so a repeated or re-entrant call returns at once.
      injected = true;
      ((NestedModifierFragmentEntryPoint) getComponent()).injectNestedModifierFragment((NestedModifierFragment) UnsafeCast.unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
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
    // Wraps the inflater's context with this fragment, so views inflated through the clone get
    // that wrapper as their context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is never rebuilt, so attaching again to another activity would leave it on the
    // old one; a first attach (wrapper null) or the same activity passes, anything else fails the
    // check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
