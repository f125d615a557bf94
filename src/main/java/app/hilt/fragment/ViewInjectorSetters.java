/*
 * Static helpers that inject MainAppReviewDialog by assigning its analytics and userRepository
 * fields directly.
 */
package app.hilt.fragment;

import app.auth.callbacks.UserListener;

import app.user.UserRepository;

public final class ViewInjectorSetters {

  /**
   * Writes the listener into the dialog's analytics field.
   */
  public static void setAnalytics(MainAppReviewDialog instance, UserListener analytics) {
    instance.analytics = analytics;
  }

  public static void setUserRepository(MainAppReviewDialog instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
