/*
 * Holds typed references to the login screen's views, with a ScrollView as the root. bind looks up
 * each child id in turn and throws a NullPointerException naming the first that is absent. The
 * scrollView field is not looked up: it is the root itself, cast once for the field and again for
 * rootView, so both fields hold the same object. There is no inflate method, so the caller
 * supplies an already inflated tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class LoginScreenBinding implements ViewBinding {
  @NonNull

  private final ScrollView rootView;

  @NonNull

  public final ImageView burgerImage;

  @NonNull

  public final AppCompatTextView description;

  /**
   * The same object as rootView, exposed publicly under its own type so callers can scroll it
   * without going through getRoot.
   */
  @NonNull

  public final ScrollView scrollView;

  /**
   * Guidelines are found by id like any other child; a layout that drops either one makes bind
   * fail even though it draws nothing.
   */
  @NonNull

  public final Guideline guidelineEndGuest;

  @NonNull

  public final Guideline guidelineStartGuest;

  @NonNull

  public final ToolkitUnderlinedTextView logInButton;

  @NonNull

  public final ConstraintLayout loginLine;

  @NonNull

  public final AppCompatTextView loginPreText;

  @NonNull

  public final AppCompatButton signUpButton;

  @NonNull

  public final AppCompatTextView welcomeText;

  private LoginScreenBinding(@NonNull ScrollView rootView, @NonNull ImageView burgerImage,
      @NonNull AppCompatTextView description, @NonNull ScrollView scrollView,
      @NonNull Guideline guidelineEndGuest, @NonNull Guideline guidelineStartGuest,
      @NonNull ToolkitUnderlinedTextView logInButton, @NonNull ConstraintLayout loginLine,
      @NonNull AppCompatTextView loginPreText, @NonNull AppCompatButton signUpButton,
      @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.burgerImage = burgerImage;
    this.description = description;
    this.scrollView = scrollView;
    this.guidelineEndGuest = guidelineEndGuest;
    this.guidelineStartGuest = guidelineStartGuest;
    this.logInButton = logInButton;
    this.loginLine = loginLine;
    this.loginPreText = loginPreText;
    this.signUpButton = signUpButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.burgerImage;
      ImageView burgerImage = ViewBindings.findChildViewById(rootView, id);
      if (burgerImage == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root itself rather than a child, so there is no null check. A root that is not a
      // ScrollView throws ClassCastException here, before the guideline lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.guidelineEndGuest;
      Guideline guidelineEndGuest = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndGuest == null) {
        break missingId;
      }

      id = R.id.guidelineStartGuest;
      Guideline guidelineStartGuest = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartGuest == null) {
        break missingId;
      }

      // The resource id logInBtn differs from the field name logInButton; signUpBtn and welcome
      // below differ from their field names in the same way.
      id = R.id.logInBtn;
      ToolkitUnderlinedTextView logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.loginLine;
      ConstraintLayout loginLine = ViewBindings.findChildViewById(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.loginPreText;
      AppCompatTextView loginPreText = ViewBindings.findChildViewById(rootView, id);
      if (loginPreText == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.welcome;
      AppCompatTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, because the cast on the earlier line has
      // already succeeded for this object.
      return new LoginScreenBinding((ScrollView) rootView, burgerImage, description, scrollView,
          guidelineEndGuest, guidelineStartGuest, logInButton, loginLine, loginPreText,
          signUpButton, welcomeText);
    }
    // The message names the id that failed, for example the guidelineEndGuest entry if that
    // guideline is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
