/*
 * Adds Hilt field injection to a fragment built on LocationSearchFragment. On attach it wraps the
 * host context once and injects once, by casting the component from the inherited getComponent()
 * to SelectFavoriteStoreFragmentInjector. getContext() returns that wrapper instead of the raw
 * context, and onGetLayoutInflater clones the inflater onto a wrapper, so views inflated here
 * resolve against the fragment's component.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.seltatix.drabelio.feature.location.search.LocationSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SelectFavoriteStoreFragmentBase extends LocationSearchFragment {
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is first built. When set,
     * getContext keeps returning the wrapper after detach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only once: a later attach reuses this wrapper, which is why onAttach(Activity)
            // checks that it wraps the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and disableGetContextFix is not set. Otherwise it
        // returns the wrapper, possibly one built earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        // Overrides the superclass inject(). The flag limits it to one run across both onAttach
        // overloads.
        if (!this.injected) {
            this.injected = true;
            ((SelectFavoriteStoreFragmentInjector) getComponent()).injectSelectFavoriteStoreFragment((SelectFavoriteStoreFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context afresh, so inflated views see this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity, as a retained one would be, fails here
        // with IllegalStateException before it can reuse the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
