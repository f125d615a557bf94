package app.di.viewmodel;

import java.util.HashSet;
import java.util.Set;

import sk.c_2;

public final class ClosableRegistry implements sk.a_2, c_2 {
   private final Set<zk.a_2> closeables = new HashSet<>();
   private boolean closed = false;

   /**
    * Marks the registry closed, then closes each entry once, in no fixed order since a HashSet is
    * used.
    */
   public void closeAll() {
      dagger.hilt.android.internal.ThreadUtil.ensureMainThread();
      this.closed = true;
      for (zk.a_2 closeable : this.closeables) {
         closeable.a();
      }
   }
}
