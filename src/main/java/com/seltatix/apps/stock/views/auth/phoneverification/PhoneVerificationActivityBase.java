/*
 * Hilt base for PhoneVerificationActivity. A context-available listener added in the constructor
 * calls inject() once the activity's context is dispatched during ComponentActivity.onCreate.
 * inject() takes the component from componentManager(), created lazily and only once under
 * componentManagerLock, casts it to PhoneVerificationActivityInjector and passes this instance.
 * The default ViewModel factory is swapped for Hilt's activity factory, which wraps the inherited
 * one.
 */
package com.seltatix.apps.stock.views.auth.phoneverification;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui3.ToolbarActivity;

public abstract class PhoneVerificationActivityBase extends ToolbarActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run per activity instance.
     */
    private boolean injected = false;

    /**
     * Registering here, before onCreate, is what lets injection run at the start of onCreate.
     */
    PhoneVerificationActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PhoneVerificationActivityBase.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models, and it delegates all others to the superclass
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fast path without the lock once built; the inner null check stops concurrent callers from
     * creating two managers.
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
            // The flag is set before injecting, and the unsafe cast expects the concrete
            // PhoneVerificationActivity.
            this.injected = true;
            ((PhoneVerificationActivityInjector) generatedComponent()).injectPhoneVerificationActivity((PhoneVerificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the generated component of this activity.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
