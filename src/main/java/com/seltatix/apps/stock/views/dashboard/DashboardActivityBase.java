/*
 * Hilt base for DashboardActivity on top of BaseToolbarActivity. The constructor adds a listener
 * that calls inject() once ComponentActivity dispatches the context in onCreate. inject() obtains
 * the component through componentManager(), which is created lazily under componentManagerLock,
 * casts it to DashboardActivityInjector and passes this activity. DashboardActivityFieldInjector
 * performs the actual field writes. getDefaultViewModelProviderFactory wraps the inherited factory
 * with Hilt's activity factory.
 */
package com.seltatix.apps.stock.views.dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class DashboardActivityBase extends BaseToolbarActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() a one-time operation per instance.
     */
    private boolean injected = false;

    /**
     * The listener has to exist before onCreate dispatches the context, hence the constructor.
     */
    DashboardActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DashboardActivityBase.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are resolved through Hilt, and the rest fall back to the superclass
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lock on a volatile field: one manager is created and then returned without
     * locking.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set first, and the cast expects the runtime type DashboardActivity.
            this.injected = true;
            ((DashboardActivityInjector) generatedComponent()).injectDashboardActivity((DashboardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the generated component of this activity.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
