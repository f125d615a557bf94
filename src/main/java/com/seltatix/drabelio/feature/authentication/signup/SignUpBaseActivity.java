/*
 * Serves as the dependency-injection base of the sign-up activity. The constructor registers a
 * context-available listener, so injection runs once a Context exists and no more than once per
 * instance. The component manager is created lazily under double-checked locking, and its
 * generated component, cast to SignUpInjector, injects the activity cast to SignUpActivity. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.seltatix.drabelio.feature.authentication.signup;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.auth.method.FixedFontScaleActivity;

public abstract class SignUpBaseActivity extends FixedFontScaleActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile makes the double-checked creation publish a fully built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Keeps injection to one run even if the listener fires again.
     */
    private boolean injected = false;

    SignUpBaseActivity() {
        // Registered at construction, so the hook is in place before any Context is available.
        initContextListener();

    }
    private void initContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectIfNeeded();
                }
            });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The generated component must implement SignUpInjector, and this instance must be a
            // SignUpActivity, or these casts fail.
            SignUpInjector injector = (SignUpInjector) generatedComponent();
            injector.injectActivity((SignUpActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
