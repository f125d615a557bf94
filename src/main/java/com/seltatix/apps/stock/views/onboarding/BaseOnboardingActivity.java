/*
 * Gives onboarding activities a lazily built ActivityComponentManager and one-time injection. The
 * constructor registers a listener that calls inject once the androidx activity reports its
 * context is available. inject then casts the component from getComponent to
 * OnBoardingActivityInjector and hands the activity over. View models are created through
 * ViewModelFactories, which wraps the default factory.
 */
package com.seltatix.apps.stock.views.onboarding;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.viewmodel.ViewModelFactories;
import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;
import app.ui3.ToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseOnboardingActivity extends ToolbarActivity implements ObjectComponentProvider {

    private final Object componentLock = new Object();
    /**
     * Built at most once under double-checked locking; volatile lets other threads see the
     * finished manager.
     */
    private volatile ActivityComponentManager componentManager;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * Keeps injection to a single run even if the context listener fires again.
     */
    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OnBoardingActivityInjector) getComponent()).injectActivity(
                UnsafeCast.unsafeCast(this));
        }
    }

    @Override
    public final Object getComponent() { return getComponentManager().generatedComponent(); }


    /**
     * Constructor for subclasses to call.
     */
    BaseOnboardingActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity is created
        // and its context becomes available.
        registerContextListener();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) { inject(); }
        });
    }

}
