package app.hilt.fragment;

import app.auth.callbacks.UserListener;

import app.user.UserRepository;

public final class ViewInjectorSetters {

  /**
   * Stores the UserListener into analytics, replacing any previous value.
   */
  public static void setDelegate(MainAppReviewDialog instance, UserListener delegate) {
    instance.analytics = delegate;
  }

  public static void setHandler(MainAppReviewDialog instance, UserRepository handler) {
    instance.userRepository = handler;
  }
}
