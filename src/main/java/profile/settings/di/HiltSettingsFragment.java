/*
 * Hilt base class for the settings fragment that lazily builds a FragmentComponentManager and
 * wraps the host context with it. On attach it builds that wrapper once and injects once, by
 * casting the generated component to SettingsInjector and passing this fragment, cast to
 * AppSettingsFragment, to injectSettings. getContext and the layout inflater both hand out the
 * wrapped context, and the default ViewModel factory comes from Hilt's fragment factory.
 */
package profile.settings.di;

import app.ids2.ProfileFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSettingsFragment extends ProfileFragment
        implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards against a second injection, since both onAttach overloads call injectOnce.
   */
  private boolean injected = false;
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  /**
   * Builds the wrapper and reads the flag only once; later calls keep the first wrapper.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Not attached yet: fall back to null unless the flag says otherwise
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Once attached, callers get the component wrapper rather than the base context.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips synchronization once the manager exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager. This can be overridden to return a custom implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      SettingsInjector settingsInjector = (SettingsInjector) generatedComponent();
      // The explicit cast requires this instance to be an AppSettingsFragment.
      settingsInjector.injectSettings((AppSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because componentContext is still null; re-attaching to a different
    // activity fails this check with the given message.
    dagger.hilt.internal.Preconditions.checkState(
      componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }
}
