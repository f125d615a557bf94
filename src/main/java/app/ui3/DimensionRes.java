package app.ui3;

public final class DimensionRes {
  /**
   * Compile-time constant, inlined into callers, so changes need recompiling them.
   */
  public static final int dimension = 2131165323;
}
