/*
 * Base fragment that gives StoreDetailFragment a component-aware context and injects it once on
 * attach. getContext returns a ContextWrapper that FragmentComponentManager builds around the host
 * context. onGetLayoutInflater clones the inflater around a similar wrapper, so views inflated for
 * this fragment get that wrapper as their context. Both onAttach overloads build the wrapper and
 * then call inject(); the injected flag turns the second call into a no-op. The component manager
 * is created lazily under a lock.
 */
package com.seltatix.apps.stock.views.store.detail;

import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;
import app.di.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class StoreDetailBaseFragment extends Fragment implements ObjectComponentProvider {

  /**
   * Built on the first onAttach or getContext with a non-null host context, then reused;
   * onAttach(Activity) checks a later activity against it.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from FragmentGetContextFix only when the wrapper is built, so it is false until then.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // The flag can only be true once the wrapper exists. Before the first attach this therefore
    // returns null. After detach, it returns null while the fix is enabled, or the earlier wrapper
    // when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Only the first call builds the wrapper; later host contexts are not rewrapped.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to ViewModelFactories together with this fragment.
    return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is only taken while the manager is still null, and the
    // inner check keeps creation to one thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by wrappers of {@code
   * StoreDetailBaseFragment} to create custom component managers.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before injecting, so an injection that throws is not retried. A component
    // that is not a StoreDetailFragmentInjector makes the cast throw ClassCastException.
    if (!injected) {
      injected = true;
      ((StoreDetailFragmentInjector) getComponent()).inject(UnsafeCast.<StoreDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injecting; on a repeat attach, both this call and inject() do
    // nothing.
    ensureComponentContext();
    inject();
  }

  StoreDetailBaseFragment() {
    super();
  }

  /**
   * Passes the content layout id on to Fragment.
   */
  StoreDetailBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // A repeat attach is accepted only with the same activity the existing wrapper was built from.
    // A fragment reattached to a different activity fails this check.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the freshly obtained inflater, then clones the inflater into that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
