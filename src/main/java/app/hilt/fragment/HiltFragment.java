/*
 * Adds Hilt setup to a DialogFragment: a context wrapper built on first attach, a
 * FragmentComponentManager created lazily, and one member injection of NegativeFeedbackDialog
 * through the component cast to FragmentInjector. Each onAttach overload builds the wrapper first
 * and then injects. getContext and the layout inflater hand out the wrapper instead of the raw
 * context. The contextWrapper and injected fields turn every attach step after the first into a
 * no-op.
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
 * Hilt base class for {@link NegativeFeedbackDialog}: wraps the fragment's context and injects
 * the dialog when it is attached.
 */
public abstract class HiltFragment extends androidx.fragment.app.DialogFragment implements ObjectComponentProvider{


  // Wrapper around the fragment's Android context, returned by getContext().
  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix flag result. While true, getContext keeps returning the
   * wrapper even after the fragment's own context has become null.
   */
  private boolean contextCreated;

  private final Object componentLock = new Object();
  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
   * published by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards inject() so that the two onAttach overloads, which both run during one attach, inject
   * only once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  HiltFragment() {
  }

  private void ensureContextAttached() {
    // The wrapper is built once and then kept. onAttach(Activity) later compares its activity with
    // the one being attached.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Like Fragment.getContext, this returns null when detached, unless the recorded flag is true.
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
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from each creating one.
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
      // The flag is set before the component call, so a failed injection is not retried on a later
      // attach.
      injected = true;
      ((FragmentInjector) getComponent())
          .injectFragment(UnsafeCast.<NegativeFeedbackDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // The androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
    // activity. That runs the override below first, and the two calls after this line then do
    // nothing.
    super.onAttach(context);
    ensureContextAttached();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get Hilt's fragment context wrapper instead of the
    // original inflater's context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity. Reattaching a
    // retained instance to a new activity throws IllegalStateException.
    Preconditions.checkState(
      contextWrapper == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextAttached();
    inject();
  }
}
