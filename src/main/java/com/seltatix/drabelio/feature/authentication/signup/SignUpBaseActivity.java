package com.seltatix.drabelio.feature.authentication.signup;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.auth.method.FixedFontScaleActivity;

public abstract class SignUpBaseActivity extends FixedFontScaleActivity implements al.c_2 {
    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards against injecting twice if the context listener fires again.
     */
    private boolean injected = false;

    SignUpBaseActivity() {
        // Registered in the constructor so injection runs as soon as a context is available.
        initContextListener();

    }
    private void initContextListener() {
        addOnContextAvailableListener(new k0.b_2() {
                @Override
                public void a(Context context) {
                    injectIfNeeded();
                }
            });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            SignUpInjector injector = (SignUpInjector) o();
            // Requires this activity to be a SignUpActivity. The component must implement
            // SignUpInjector.
            injector.injectActivity((SignUpActivity) al.e_2.a(this));
        }
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }
}
