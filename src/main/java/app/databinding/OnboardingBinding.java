/*
 * View-binding holder for the onboarding activity layout. inflate inflates the layout, and bind
 * resolves six required children under a ConstraintLayout root. Binding stops at the first missing
 * child and throws with that child's resource name, so a caller gets either every reference or
 * none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.components.ViewPagerControlsView;

public final class OnboardingBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final AppCompatButton loginButton;

  public final AppCompatButton signUpButton;

  public final AppCompatTextView skipButton;

  public final ViewPager2 viewPager;

  public final ViewPagerControlsView pagerControls;

  private OnboardingBinding(ConstraintLayout rootView, Guideline guideline,
      AppCompatButton loginButton, AppCompatButton signUpButton,
      AppCompatTextView skipButton, ViewPager2 viewPager,
      ViewPagerControlsView pagerControls) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
    this.pagerControls = pagerControls;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and id is updated before each one, so the thrown message names
   * the first missing view. If both loginButton and viewPager are absent, only R.id.loginButton is
   * reported.
   */
  public static OnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      // guideline is read from guidelineHorizontalCenter. skipButton and pagerControls below also
      // use ids that differ from their field names: skipAheadButton and viewPagerDots.
      id = R.id.guidelineHorizontalCenter;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      AppCompatButton signUpButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.skipAheadButton;
      AppCompatTextView skipButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerDots;
      ViewPagerControlsView pagerControls = (ViewPagerControlsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pagerControls == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new OnboardingBinding((ConstraintLayout) rootView, guideline, loginButton, signUpButton,
          skipButton, viewPager, pagerControls);
    }
    // Reachable only after a break, when id still holds the id that could not be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, which is
    // what bind expects; parent still supplies layout params. Passing attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OnboardingBinding.bind(root);
  }
}
