package app.di;

import com.seltatix.apps.stock.DrabeLioApplication;

public abstract class BaseInjectActivity extends z1.b_2 implements al.c_2 {

  /**
   * Makes inject run its work at most once per activity instance.
   */
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new yk.a_2(BaseInjectActivity.this)).build();
        }
      });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }


  protected void inject() {
    if (!injected) {
        injected = true;
        ((ApplicationInjector) o())
            .injectApplication((DrabeLioApplication) al.e_2.a(this));
    }
  }

  @Override
  public final Object o() {
      return getComponentManager().o();
  }

  @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are set before the base class's
        // creation logic runs.
        inject();
        super.onCreate();
    }
}
