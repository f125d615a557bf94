/*
 * Holds cleared-listeners; closeAll checks that it runs on the main thread, marks the registry
 * closed, and calls onCleared on each registered listener.
 */
package app.di.viewmodel;

import java.util.HashSet;
import java.util.Set;

public final class ClosableRegistry {
   private final Set<dagger.hilt.android.ActivityRetainedLifecycle.OnClearedListener> closeables = new HashSet<>();
   private boolean closed = false;

   public void closeAll() {
      dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
      this.closed = true;
      for (dagger.hilt.android.ActivityRetainedLifecycle.OnClearedListener closeable : this.closeables) {
         closeable.onCleared();
      }
   }
}
