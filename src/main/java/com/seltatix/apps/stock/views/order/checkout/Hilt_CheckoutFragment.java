/*
 * Base class for CheckoutFragment that sets up Dagger Hilt for it. It wraps the fragment's
 * context, lazily builds a FragmentComponentManager, and asks that component to inject the
 * fragment's fields once the fragment is attached. Both onAttach overloads run initContext before
 * inject. The injected flag makes repeated attach calls inject only once, and the lock-guarded
 * manager is created at most once.
 */
package com.seltatix.apps.stock.views.order.checkout;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CheckoutFragment extends Fragment implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   /**
    * Read from the Hilt flag during the first context setup. When true, getContext skips its null
    * check and returns the wrapper.
    */
   private boolean disableGetContextFix;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void initContext() {
      // Only the first call builds the wrapper and reads the flag; later calls keep both, so the
      // context wrapped at first attach stays in use.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Once the host context is gone (super.getContext() is null), this returns null unless the
      // fix is disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initContext();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's fragment factory, so ViewModels requested through this
      // fragment can be built by Hilt.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field lets the unlocked first read see a fully built
      // manager, and the lock keeps two threads from building two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // This guard keeps injection to at most once per instance, even though both onAttach
      // overloads call inject.
      if (!this.injected) {
         this.injected = true;
         ((CheckoutFragmentInjector)this.generatedComponent()).injectCheckoutFragment((CheckoutFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters handed out for this fragment's views carry a Hilt context wrapper, so views
      // inflated here can reach the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   Hilt_CheckoutFragment() {
   }

   Hilt_CheckoutFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A later attach must come from the same activity that the existing wrapper belongs to;
      // otherwise the state check fails with the given message.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
