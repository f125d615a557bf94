/*
 * Base activity that gets its fields injected from the component of an ActivityComponentManager
 * once a context becomes available. The constructor registers the listener, the listener calls
 * injectActivity, and injectActivity reaches the component through getComponent. getComponent
 * creates the manager lazily and only once.
 */
package com.seltatix.apps.stock.views.profile.password;

import app.base.BaseToolbarActivity;
import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;
import app.di.viewmodel.ViewModelFactories;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltUpdatePasswordActivityBase extends BaseToolbarActivity implements ObjectComponentProvider {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  HiltUpdatePasswordActivityBase() {
    // Registered in the constructor so the listener is in place before the activity gets its
    // context.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Delegates to injectActivity, whose flag makes any later call do nothing.
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check avoids locking once the manager exists; the inner one, under lock, keeps two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so a repeat call, even one made during injection, returns at once.
      injected = true;
      ((UpdatePasswordActivityEntryPoint) getComponent()).injectUpdatePasswordActivity((UpdatePasswordActivity) UnsafeCast.unsafeCast(this));
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }
}
