/*
 * Provides the recent-orders view-model class name as a non-null-checked key, statically or
 * through Provider.
 */
package orders;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentOrdersViewModelKey implements Provider<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RecentOrdersViewModelClass.getClassName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
