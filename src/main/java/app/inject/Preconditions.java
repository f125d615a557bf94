package app.inject;

/** Static convenience methods that help a method or constructor check whether it was invoked
 * correctly. */
public final class Preconditions {
  //region NULL
  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T requireNonNull(T reference) {
    // Passes a null message, so the thrown exception carries no text.
    return requireNonNullWithMessage(reference, null);
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T requireNonNullWithMessage(T reference,
      final String errorMessage) {
    // Returns the argument unchanged so the check can sit inside an assignment or a call.
    if (reference == null) { throw new NullPointerException(errorMessage); }
    return reference;
  }
  //endregion

  //region Illegal State
  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessageTemplate a {@link String#format(String, Object...)} template for the
   * exception message should the check fail.
   * @param errorMessageArgs the arguments to be substituted into the message template.
   * @throws IllegalStateException if {@code expression} is false.
   */
  public static void checkState(boolean expression,
      String errorMessageTemplate, Object... errorMessageArgs) {
      // The template is formatted only on failure. Its % specifiers must match errorMessageArgs,
      // or String.format throws instead of the IllegalStateException.
      if (!expression) throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
  }
  //endregion Illegal State
}
