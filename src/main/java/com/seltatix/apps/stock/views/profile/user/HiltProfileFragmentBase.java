/*
 * Dialog base that keeps its own context wrapper and injection flag on top of
 * BasePhoneValidationDialog and injects itself as a CheckoutPhoneVerificationDialog through
 * ProfileFragmentEntryPoint. Both onAttach overloads first call the superclass, then build this
 * class's wrapper and call injectFragment. The component is reached by casting this to
 * ObjectComponentProvider. getContext and the inflater hand out wrappers built around the context
 * the superclass reports.
 */
package com.seltatix.apps.stock.views.profile.user;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.inject.ObjectComponentProvider;
import dagger.hilt.internal.Preconditions;
import app.inject.UnsafeCast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltProfileFragmentBase extends BasePhoneValidationDialog {
  private ContextWrapper contextWrapper;

  /**
   * Set in the same step as contextWrapper, so true here means the wrapper already exists and can
   * be returned without a base context.
   */
  private boolean disableGetContextFix;

  /**
   * Separate from any flag in the superclass; because injectFragment is overridden, calls to it
   * made from this class's onAttach run this version.
   */
  private boolean injected = false;

  /**
   * Reads and writes only this class's own fields, so its state stays separate from any wrapper the
   * parent keeps.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the superclass reports no context and the flag is false, so null is returned;
    // after a detach with the flag true, the cached wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  protected void injectFragment() {
    if (!injected) {
      // Set before the injection call below, so the second onAttach overload does not inject
      // again.
      injected = true;
      ((ProfileFragmentEntryPoint) ((ObjectComponentProvider) UnsafeCast.unsafeCast(this)).getComponent()).injectProfileFragment((CheckoutPhoneVerificationDialog) UnsafeCast.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapped with this fragment rather
    // than the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is kept from the first attach, so a later attach must reach the same activity; a
    // first attach passes with the wrapper still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
