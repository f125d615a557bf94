/*
 * Inflates the second onboarding page layout and binds its image, text, guideline and button views
 * into final fields by id. The inflate overloads lead to bind, which finds each view, stops at the
 * first absent one, and passes the full set to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

/**
 * Callers use getRoot for the page view and the public fields for its children.
 */
public final class OnBoardingSecondPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView burgerImage;

  @NonNull
  public final Guideline guidelineBurgers;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Despite its name, this field is an AppCompatImageView, so it takes drawables, not text.
   */
  @NonNull
  public final AppCompatImageView headerText;

  @NonNull
  public final DrabeLioButton onboardingEnablePushNotifications;

  @NonNull
  public final DrabeLioButton pushNotificationsEnabled;

  private OnBoardingSecondPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView burgerImage,
      @NonNull Guideline guidelineBurgers, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView headerText,
      @NonNull DrabeLioButton onboardingEnablePushNotifications,
      @NonNull DrabeLioButton pushNotificationsEnabled) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.burgerImage = burgerImage;
    this.guidelineBurgers = guidelineBurgers;
    this.guidelineTop = guidelineTop;
    this.headerText = headerText;
    this.onboardingEnablePushNotifications = onboardingEnablePushNotifications;
    this.pushNotificationsEnabled = pushNotificationsEnabled;
  }

  /**
   * Returns the root that bind stored, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static OnBoardingSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is appended with parent.addView
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static OnBoardingSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_on_boarding_second_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so if bodyText is found but burgerImage is not, the
   * break leaves id equal to R.id.burgerImage and the message names that resource.
   */
  @NonNull
  public static OnBoardingSecondPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.burgerImage;
      AppCompatImageView burgerImage = ViewBindings.findChildViewById(rootView, id);
      if (burgerImage == null) {
        break missingId;
      }

      id = R.id.guidelineBurgers;
      Guideline guidelineBurgers = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBurgers == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatImageView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.onboardingEnablePushNotifications;
      DrabeLioButton onboardingEnablePushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEnablePushNotifications == null) {
        break missingId;
      }

      id = R.id.pushNotificationsEnabled;
      DrabeLioButton pushNotificationsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsEnabled == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // after every child was found.
      return new OnBoardingSecondPageBinding((ConstraintLayout) rootView, bodyText, burgerImage,
          guidelineBurgers, guidelineTop, headerText, onboardingEnablePushNotifications,
          pushNotificationsEnabled);
    }
    // Reached only when a lookup returned null; the resource name of the failing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
