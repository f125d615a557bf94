/*
 * Inflates the drawer menu layout and collects typed references to its views, so callers reach
 * each view through a final field instead of repeated id lookups. Control runs from inflate to
 * bind to the private constructor: inflate builds the view tree, bind finds each required child by
 * id and checks that it is present, and the constructor only stores what bind found. The instance
 * keeps no state beyond these references, and each field is set once in the constructor. A layout
 * lacking any listed id makes bind throw rather than return a partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot without knowing
 * which layout this class wraps.
 */
public final class AppDrawerMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundLogo;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView drawerGuestWelcomeLine2;

  @NonNull
  public final AppCompatTextView faqBtn;

  @NonNull
  public final TextView favoriteOrdersBtn;

  @NonNull
  public final AppCompatTextView giftCardsBtn;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so guestGroup
   * and userGroup can each show or hide a whole set of drawer views with one call.
   */
  @NonNull
  public final Group guestGroup;

  @NonNull
  public final TextView guestWelcome;

  /**
   * Guidelines draw nothing and only anchor constraints, yet bind still requires both of them, so
   * deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CardView headerView;

  @NonNull
  public final LinearLayout informationLinksLayout;

  @NonNull
  public final ToolkitUnderlinedTextView logInBtn;

  @NonNull
  public final ConstraintLayout loginLine;

  @NonNull
  public final AppCompatTextView loginPreText;

  @NonNull
  public final TextView profileBtn;

  @NonNull
  public final TextView recentOrdersBtn;

  @NonNull
  public final TextView rewardsBtn;

  @NonNull
  public final DrabeLioButton signOutBtn;

  @NonNull
  public final AppCompatButton signUpBtn;

  /**
   * A Space draws nothing, but its id is still in the required list, so it must stay in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final AppCompatTextView termsAndConditionsBtn;

  @NonNull
  public final Group userGroup;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final AppCompatTextView whatsNewBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores the references without checking them again.
   */
  private AppDrawerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundLogo, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatTextView drawerGuestWelcomeLine2, @NonNull AppCompatTextView faqBtn,
      @NonNull TextView favoriteOrdersBtn, @NonNull AppCompatTextView giftCardsBtn,
      @NonNull Group guestGroup, @NonNull TextView guestWelcome, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CardView headerView,
      @NonNull LinearLayout informationLinksLayout, @NonNull ToolkitUnderlinedTextView logInBtn,
      @NonNull ConstraintLayout loginLine, @NonNull AppCompatTextView loginPreText,
      @NonNull TextView profileBtn, @NonNull TextView recentOrdersBtn, @NonNull TextView rewardsBtn,
      @NonNull DrabeLioButton signOutBtn, @NonNull AppCompatButton signUpBtn,
      @NonNull Space statusBarSpace, @NonNull AppCompatTextView termsAndConditionsBtn,
      @NonNull Group userGroup, @NonNull TextView versionNumber,
      @NonNull AppCompatTextView whatsNewBtn) {
    this.rootView = rootView;
    this.backgroundLogo = backgroundLogo;
    this.closeBtn = closeBtn;
    this.drawerGuestWelcomeLine2 = drawerGuestWelcomeLine2;
    this.faqBtn = faqBtn;
    this.favoriteOrdersBtn = favoriteOrdersBtn;
    this.giftCardsBtn = giftCardsBtn;
    this.guestGroup = guestGroup;
    this.guestWelcome = guestWelcome;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerView = headerView;
    this.informationLinksLayout = informationLinksLayout;
    this.logInBtn = logInBtn;
    this.loginLine = loginLine;
    this.loginPreText = loginPreText;
    this.profileBtn = profileBtn;
    this.recentOrdersBtn = recentOrdersBtn;
    this.rewardsBtn = rewardsBtn;
    this.signOutBtn = signOutBtn;
    this.signUpBtn = signUpBtn;
    this.statusBarSpace = statusBarSpace;
    this.termsAndConditionsBtn = termsAndConditionsBtn;
    this.userGroup = userGroup;
    this.versionNumber = versionNumber;
    this.whatsNewBtn = whatsNewBtn;
  }

  /**
   * Returns the root that bind received, which is the freshly inflated view when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters, then
   * attaches the root by hand when asked. With attachToParent true the parent must be non-null, or
   * parent.addView throws a NullPointerException. Example: inflate(i, drawer, false) returns a
   * root sized for drawer but not in it; inflate(i, drawer, true) returns after the root has been
   * appended as drawer's last child.
   */
  @NonNull
  public static AppDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so if a required id is missing the exception
    // comes after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. The
   * labeled block gives every lookup one shared exit: a break skips the constructor call and lands
   * on the error path, where id still holds the last id tried. For example, if closeBtn is absent,
   * backgroundLogo is found, id becomes R.id.closeBtn, that lookup returns null, and the exception
   * names closeBtn's resource; the views after it are never searched.
   */
  @NonNull
  public static AppDrawerMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.backgroundLogo;
      // findChildViewById takes its return type from the variable it is assigned to, so a view
      // that has this id but an incompatible class fails here with a ClassCastException instead of
      // being reported as missing.
      AppCompatImageView backgroundLogo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLogo == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.drawerGuestWelcomeLine2;
      AppCompatTextView drawerGuestWelcomeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (drawerGuestWelcomeLine2 == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      AppCompatTextView faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.favoriteOrdersBtn;
      TextView favoriteOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOrdersBtn == null) {
        break missingId;
      }

      id = R.id.giftCardsBtn;
      AppCompatTextView giftCardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBtn == null) {
        break missingId;
      }

      id = R.id.guestGroup;
      Group guestGroup = ViewBindings.findChildViewById(rootView, id);
      if (guestGroup == null) {
        break missingId;
      }

      id = R.id.guestWelcome;
      TextView guestWelcome = ViewBindings.findChildViewById(rootView, id);
      if (guestWelcome == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.headerView;
      CardView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.informationLinksLayout;
      LinearLayout informationLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLinksLayout == null) {
        break missingId;
      }

      id = R.id.logInBtn;
      ToolkitUnderlinedTextView logInBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInBtn == null) {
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

      id = R.id.profileBtn;
      TextView profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.recentOrdersBtn;
      TextView recentOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersBtn == null) {
        break missingId;
      }

      id = R.id.rewardsBtn;
      TextView rewardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBtn == null) {
        break missingId;
      }

      id = R.id.signOutBtn;
      DrabeLioButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsBtn;
      AppCompatTextView termsAndConditionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsBtn == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.whatsNewBtn;
      AppCompatTextView whatsNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewBtn == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws a
      // ClassCastException even when every child was found.
      return new AppDrawerMenuBinding((ConstraintLayout) rootView, backgroundLogo, closeBtn,
          drawerGuestWelcomeLine2, faqBtn, favoriteOrdersBtn, giftCardsBtn, guestGroup, guestWelcome,
          guidelineEnd, guidelineStart, headerView, informationLinksLayout, logInBtn, loginLine,
          loginPreText, profileBtn, recentOrdersBtn, rewardsBtn, signOutBtn, signUpBtn,
          statusBarSpace, termsAndConditionsBtn, userGroup, versionNumber, whatsNewBtn);
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means any binding that bind returns has every field
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
