/*
 * Base service for DrabeLioFirebaseMessagingService that injects its fields with Hilt. onCreate
 * calls injectIfNecessary first, which gets the component through componentManager() and passes
 * this instance to DrabeLioFirebaseMessagingServiceInjector. Injection therefore finishes before
 * FirebaseMessagingService.onCreate runs. The injected flag keeps repeat calls from injecting
 * twice.
 */
package com.seltatix.apps.stock.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base of DrabeLioFirebaseMessagingService. It builds its component lazily and injects fields once,
 * before the superclass onCreate runs.
 */
public abstract class HiltInjectedMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a manager built under the lock is seen fully built by threads that skip the
     * lock on the fast path.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltInjectedMessagingService() {
    }

    // Returns the generated component of this service.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }

    /**
     * Double-checked locking: the lock is taken only while the field is null, and the second check
     * stops two threads from each building a manager.
     */
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the component call, and the cast assumes this instance really
            // is a DrabeLioFirebaseMessagingService.
            this.injected = true;
            ((DrabeLioFirebaseMessagingServiceInjector) generatedComponent()).injectDrabeLioFirebaseMessagingService((DrabeLioFirebaseMessagingService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
