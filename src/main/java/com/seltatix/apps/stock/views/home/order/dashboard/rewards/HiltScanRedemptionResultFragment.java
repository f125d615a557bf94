/*
 * Gives ScanRedemptionResultFragment Hilt injection. The first attach builds a component-aware
 * wrapper around the host context. It then injects the fragment through the component that a
 * lazily created FragmentComponentManager supplies, cast to ScanRedemptionResultFragmentInjector.
 * Afterwards getContext returns that wrapper, inflated layouts use a wrapper of the inflater, and
 * view models come from Hilt's factory. None of the stored state is ever cleared, and onAttach
 * checks that a single instance stays with one host activity.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltScanRedemptionResultFragment extends Fragment
    implements GeneratedComponentManager {
  /**
   * Set once from the first non-null host context and never reset; onAttach relies on it to detect
   * a second, different activity.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  HiltScanRedemptionResultFragment() {
  }

  HiltScanRedemptionResultFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless ensureContext set disableGetContextFix, so no
    // wrapper is built over a missing base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt's fragment factory the AndroidX default factory, so view model creation goes
    // through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper, so the context seen at the first attach is the one
      // kept.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the generated {@link FragmentComponentManager}. */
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
   * Creates the {@link FragmentComponentManager}.
   *
   * <p>Override this if a custom FragmentComponentManager is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    // Called at most once per instance, under componentLock, by getComponentManager.
    return new FragmentComponentManager(this);
  }

  // Injects this fragment through the generated component, only once.
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so an injection that throws is not retried by a
      // later attach.
      injected = true;
      ((ScanRedemptionResultFragmentInjector) generatedComponent()).injectScanRedemptionResultFragment((ScanRedemptionResultFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper, so views inflated here get a context
    // tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper attachedContext = this.componentContext;
    Preconditions.checkState(attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
