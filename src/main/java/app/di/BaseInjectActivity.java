/*
 * MultiDexApplication base whose component manager builds AppComponent lazily, with an
 * ApplicationContextModule wrapping this instance. In onCreate it injects itself through
 * ApplicationInjector before the superclass onCreate runs.
 */
package app.di;

import com.seltatix.apps.stock.DrabeLioApplication;

public abstract class BaseInjectActivity extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Guards inject so that the component fills the fields at most once, even if inject is called
   * again.
   */
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseInjectActivity.this)).build();
        }
      });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }


  protected void inject() {
    if (!injected) {
        injected = true;
        ((ApplicationInjector) generatedComponent())
            .injectApplication((DrabeLioApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
  }

  @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so every field is already set when the superclass
        // code starts.
        inject();
        super.onCreate();
    }
}
