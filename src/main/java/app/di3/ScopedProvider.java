package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a source so its factory runs at most once. Every later get() returns the cached result,
 * including a null one, because only UNINITIALIZED triggers a call.
 */
public final class ScopedProvider<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object value = UNINITIALIZED;

  private ScopedProvider(Provider<T> factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> of(P factory) {
    Preconditions.checkNotNull(factory);

    // Wrapping a ScopedProvider again would only add a second cache around one that already
    // caches, so it is returned unchanged.
    if (factory instanceof ScopedProvider) {
      return factory;
    }
    return new ScopedProvider<>(factory);
  }

  public static Object checkRecursion(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED) {
      // This can be true if a scoped factory was reentrantly invoked from ScopedProvider.get().
      if (oldValue != newValue) {
        throw new IllegalStateException("Scoped provider was invoked recursively returning "
            + "different results: " + oldValue + " & " + newValue + ". This is likely due "
            + "to a circular dependency.");
      }
    }
    return newValue;
  }

  @SuppressWarnings("unchecked")
  @Override public T get() {
    Object result = value;
    // Double-checked locking. The volatile read lets callers skip the lock once a value is
    // published.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          T typedResult = factory.get();
          // A reentrant get() from inside factory.get() may already have stored a value. Equal
          // results are kept, and differing ones throw.
          value = result = checkRecursion(value, typedResult);

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          factory = null;
        }
      }
    }
    return (T) result;
  }
}
