/*
 * Static helper that injects the appReviewActions listener by writing straight into a
 * NegativeFeedbackDialog field.
 */
package app.hilt.fragment;

import app.auth.callbacks.ActivityListener;

public final class FieldInjector {

  public static void setAppReviewActions(NegativeFeedbackDialog instance, ActivityListener appReviewActions) {
    instance.appReviewActions = appReviewActions;
  }

}
