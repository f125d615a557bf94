/*
 * Gives a DialogFragment the same Hilt setup as HiltFragment, but injects MainAppReviewDialog by
 * casting the component to ComponentInjector and calling injectView. Attaching builds a single
 * context wrapper and then injects once. getContext and inflated views use that wrapper, and the
 * component comes from a FragmentComponentManager created on first request.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.viewmodel.ViewModelFactories;
import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base class for {@link MainAppReviewDialog}: wraps the fragment's context and injects
 * the dialog when it is attached.
 */
public abstract class HiltFragmentCompat extends androidx.fragment.app.DialogFragment implements ObjectComponentProvider {

  // Wrapper around the fragment's Android context, returned by getContext().
  private ContextWrapper contextWrapper;

  /**
   * Result of the FragmentGetContextFix check. When true, getContext returns the old wrapper after
   * detach instead of null.
   */
  private boolean contextCreated;

  private final Object componentLock = new Object();
  /**
   * The unlocked read in getComponentManager relies on volatile to see a completely constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Keeps injectView to a single call even though both onAttach overloads reach inject().
   */
  private boolean injected = false;

  private void ensureContextAttached() {
    if (contextWrapper == null) {
      // Runs only while no wrapper exists, so later attaches keep the first wrapper and its
      // activity.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if the fragment has no context and the flag was never recorded as true.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContextAttached();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager of this fragment, creating it once on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // The second null check inside the lock keeps concurrent first callers from creating two
    // managers.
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
   * Creates the ComponentManager that handles creating the component that this fragment uses.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so injection happens at most once per instance, even if it
      // throws.
      injected = true;
      ((ComponentInjector) getComponent())
          .injectView(UnsafeCast.<MainAppReviewDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // Through the androidx base class this reaches onAttach(Activity) below, which already wraps
    // and injects, so the next two calls are no-ops then.
    super.onAttach(context);
    ensureContextAttached();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with Hilt's fragment context wrapper, so inflated views use it.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one now attaching. Otherwise
    // IllegalStateException is thrown.
    Preconditions.checkState(
      contextWrapper == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextAttached();
    inject();
  }
}
