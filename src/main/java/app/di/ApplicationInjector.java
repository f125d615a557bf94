/*
 * Contract for filling the dependencies of a DrabeLioApplication instance.
 */
package app.di;

import com.seltatix.apps.stock.DrabeLioApplication;

public interface ApplicationInjector {
  void injectApplication(DrabeLioApplication application);
}
