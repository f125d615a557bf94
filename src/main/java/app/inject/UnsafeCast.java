package app.inject;

@SuppressWarnings("unchecked")
public final class UnsafeCast {
  /**
   * Casts object to T. Be careful, since Javac allows anything to be cast to T.
   */
  public static <T> T unsafeCast(Object object) {
    // Unchecked cast. A wrong T surfaces later, as a ClassCastException where the result is used.
    return (T) object;
  }
}
