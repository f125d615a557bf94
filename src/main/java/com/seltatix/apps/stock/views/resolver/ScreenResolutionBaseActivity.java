/*
 * Toolbar-based activity that injects the ScreenResolutionActivity subclass once, using the
 * component of a lazily created ActivityComponentManager. The constructor hooks inject() to the
 * context-available callback. The injected flag guards against repeats. ViewModels requested
 * through the default factory are routed through ViewModelFactories with this activity.
 */
package com.seltatix.apps.stock.views.resolver;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui3.ToolbarActivity;
import app.di.viewmodel.ViewModelFactories;

public abstract class ScreenResolutionBaseActivity extends ToolbarActivity implements ObjectComponentProvider {

  /**
   * Volatile so the lock-free null check in getComponentManager never sees a half-built manager;
   * it is only written while holding componentManagerLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only inject() reads or sets this flag.
   */
  private boolean injected = false;

  ScreenResolutionBaseActivity() {
    // The listener is added before any context exists, so the injection it triggers happens when
    // the framework first supplies one.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass factory to ViewModelFactories, which returns the
    // factory to use.
    return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // First check avoids locking after creation; the second, under the lock, ensures only one
    // thread creates the manager.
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
   * ScreenResolutionBaseActivity} to create custom component managers.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag first means a failed injection is not attempted again; the cast throws
    // ClassCastException if the component does not implement ScreenResolutionActivityInjector.
    if (!injected) {
      injected = true;
      ((ScreenResolutionActivityInjector) getComponent()).inject(UnsafeCast.<ScreenResolutionActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    // Creates the manager on first use via getComponentManager, then returns that manager's
    // component.
    return getComponentManager().generatedComponent();
  }
}
