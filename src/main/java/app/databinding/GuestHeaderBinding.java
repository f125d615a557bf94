/*
 * Holds direct references to the guest header's views, found once from a scroll-view root so
 * callers need no repeated id lookups. Instances come only from bind, because the constructor is
 * private. bind searches for all fourteen child ids in a fixed order and either returns a binding
 * with every field set or throws, so no field is ever null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

@SuppressWarnings("unused")
public final class GuestHeaderBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and bind casts to that type, so the root passed to bind must be a scroll
   * view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView guestBurgerImage;

  @NonNull
  public final ConstraintLayout guestLayout;

  @NonNull
  public final DrabeLioTextView guestTitleText;

  /**
   * Guidelines draw nothing, yet bind still treats both as required: a layout lacking either
   * guideline id fails to bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View heroBackgroundGuest;

  @NonNull
  public final AppCompatButton joinNowButton;

  @NonNull
  public final ToolkitUnderlinedTextView logInButton;

  @NonNull
  public final ConstraintLayout loginLine;

  @NonNull
  public final AppCompatTextView loginPreText;

  @NonNull
  public final DrabeLioTextView royaltyDescription;

  @NonNull
  public final AppCompatImageView royaltyImage;

  @NonNull
  public final AppCompatButton startOrderGuestButton;

  @NonNull
  public final DrabeLioTextView userSubtitleGuestText;

  /**
   * Arguments must arrive in this order, as bind passes them. Several share a type (three custom
   * text views, two guidelines, two constraint layouts, two buttons), so a swap still compiles and
   * binds the wrong view.
   */
  private GuestHeaderBinding(@NonNull ScrollView rootView, @NonNull ImageView guestBurgerImage,
      @NonNull ConstraintLayout guestLayout, @NonNull DrabeLioTextView guestTitleText,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull View heroBackgroundGuest, @NonNull AppCompatButton joinNowButton,
      @NonNull ToolkitUnderlinedTextView logInButton, @NonNull ConstraintLayout loginLine,
      @NonNull AppCompatTextView loginPreText, @NonNull DrabeLioTextView royaltyDescription,
      @NonNull AppCompatImageView royaltyImage, @NonNull AppCompatButton startOrderGuestButton,
      @NonNull DrabeLioTextView userSubtitleGuestText) {
    this.rootView = rootView;
    this.guestBurgerImage = guestBurgerImage;
    this.guestLayout = guestLayout;
    this.guestTitleText = guestTitleText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.heroBackgroundGuest = heroBackgroundGuest;
    this.joinNowButton = joinNowButton;
    this.logInButton = logInButton;
    this.loginLine = loginLine;
    this.loginPreText = loginPreText;
    this.royaltyDescription = royaltyDescription;
    this.royaltyImage = royaltyImage;
    this.startOrderGuestButton = startOrderGuestButton;
    this.userSubtitleGuestText = userSubtitleGuestText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestHeaderBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.guestBurgerImage;
      // ViewBindings.findChildViewById searches through rootView's children, so a match on the
      // root's own id is never returned.
      ImageView guestBurgerImage = ViewBindings.findChildViewById(rootView, id);
      if (guestBurgerImage == null) {
        break missingId;
      }

      // Some ids differ from their field names; for example, guest_title_txt fills guestTitleText.
      // Renaming an id in the layout means editing the matching lookup here.
      id = R.id.guest_layout;
      ConstraintLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = R.id.guest_title_txt;
      DrabeLioTextView guestTitleText = ViewBindings.findChildViewById(rootView, id);
      if (guestTitleText == null) {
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

      id = R.id.hero_background_guest;
      View heroBackgroundGuest = ViewBindings.findChildViewById(rootView, id);
      if (heroBackgroundGuest == null) {
        break missingId;
      }

      id = R.id.join_now_btn;
      AppCompatButton joinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowButton == null) {
        break missingId;
      }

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

      id = R.id.royalty_description;
      DrabeLioTextView royaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (royaltyDescription == null) {
        break missingId;
      }

      id = R.id.royalty_image;
      AppCompatImageView royaltyImage = ViewBindings.findChildViewById(rootView, id);
      if (royaltyImage == null) {
        break missingId;
      }

      id = R.id.start_order_guest_btn;
      AppCompatButton startOrderGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderGuestButton == null) {
        break missingId;
      }

      id = R.id.user_subtitle_guest_txt;
      DrabeLioTextView userSubtitleGuestText = ViewBindings.findChildViewById(rootView, id);
      if (userSubtitleGuestText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new GuestHeaderBinding((ScrollView) rootView, guestBurgerImage, guestLayout,
          guestTitleText, guidelineEnd, guidelineStart, heroBackgroundGuest, joinNowButton,
          logInButton, loginLine, loginPreText, royaltyDescription, royaltyImage,
          startOrderGuestButton, userSubtitleGuestText);
    }
    // Example: if every view up to royalty_description is found but royalty_image is absent, id
    // still holds R.id.royalty_image. getResourceName turns that into the full resource name,
    // ending in id/royalty_image, and it follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
