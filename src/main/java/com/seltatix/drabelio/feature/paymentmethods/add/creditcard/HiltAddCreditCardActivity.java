/*
 * Abstract ToolbarActivity base for AddCreditCardActivity that fills its members from a Dagger
 * Hilt activity component. A listener added in the constructor triggers inject once a context is
 * available. inject obtains the component through getComponent, which asks the lazily built
 * ActivityComponentManager for it, then casts it to AddCreditCardActivityInjector. The default
 * view model factory is also routed through ViewModelFactories, which wraps the superclass
 * default.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.inject.ObjectComponentProvider;
import app.inject.UnsafeCast;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui3.ToolbarActivity;
import app.di.viewmodel.ViewModelFactories;

public abstract class HiltAddCreditCardActivity extends ToolbarActivity implements ObjectComponentProvider {
    /**
     * Starts null and is filled once by getComponentManager under componentLock; volatile lets the
     * unlocked first check see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltAddCreditCardActivity() {
        this.addContextListener();
    }

    // Members are injected as soon as the activity's context is available.
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltAddCreditCardActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so any repeat call does nothing, even one made while
        // injection is still running.
        if (!this.injected) {
            this.injected = true;
            ((AddCreditCardActivityInjector)this.getComponent()).inject((AddCreditCardActivity)UnsafeCast.unsafeCast(this));
        }
    }

    @Override
    public final Object getComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
