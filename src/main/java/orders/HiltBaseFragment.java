package orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.viewmodel.ViewModelFactories;
import app.inject.ObjectComponentProvider;
import app.inject.Preconditions;
import app.inject.UnsafeCast;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends Fragment implements ObjectComponentProvider {

  // Wrapped context returned by getContext().
  private ContextWrapper componentContext;

  // When set, getContext() returns the wrapped context even without a host context.
  private boolean disableGetContextFix;

  // Lazily created component manager.
  private volatile FragmentComponentManager componentManager;

  // Guards lazy creation of the component manager.
  private final Object componentLock = new Object();

  // Used to ensure the injection is only run once.
  private boolean injected = false;

  HiltBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   *
   * <p>This can be overridden if a subclass of the manager should be returned.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Inject fragment before `onCreate` is called by the framework. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComponentInjector) getComponent()).inject((OrderRecentsFragment) UnsafeCast.unsafeCast(this));
    }
  }

  // Returns the generated component.
  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  // Clones the inflater with a context wrapped for this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();

  }
}
