/*
 * Base activity that lazily creates one ActivityComponentManager per instance and uses that
 * manager's component to inject the ForcedUpdateActivity subclass once. The constructor registers
 * a context-available listener, and that listener calls inject(). The injected flag turns any
 * later call into a no-op. The default ViewModel factory is wrapped through ViewModelFactories
 * together with this activity.
 */
package com.seltatix.apps.stock.views.resolver;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.viewmodel.ViewModelFactories;

public abstract class ForcedUpdateBaseActivity extends AppCompatActivity implements ObjectComponentProvider {

  /**
   * Assigned once under componentManagerLock; volatile so the unlocked null check in
   * getComponentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain field, read and set only by inject().
   */
  private boolean injected = false;

  ForcedUpdateBaseActivity() {
    // Runs in the constructor, before the activity has a context, so injection happens when the
    // framework first makes the context available.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating a manager.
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
   * ForcedUpdateBaseActivity} to create custom component managers.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the injector runs, so a throw from the component lookup or from
    // injection is not retried on a later call; a component that is not a
    // ForcedUpdateActivityInjector makes the cast throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ForcedUpdateActivityInjector) getComponent()).inject(UnsafeCast.<ForcedUpdateActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to ViewModelFactories together with this activity.
    return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getComponent() {
    // The first call here also creates the manager, through getComponentManager.
    return getComponentManager().generatedComponent();
  }
}
