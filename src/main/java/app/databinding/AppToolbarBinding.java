/*
 * Wraps an already-inflated toolbar layout, whose root is a RelativeLayout, in typed view
 * references. bind looks up eight required children by resource id inside the given root. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first id that
 * was not found. There is no inflate method, so callers pass a view they already hold;
 * PhoneVerificationBinding.bind, for example, passes the view it found under toolbarContainer. All
 * fields are final and set once in the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppToolbarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView appToolbarCartActionButton;

  public final TextView appToolbarCartProductsBadge;

  public final ImageView closeBtn;

  public final ImageView drabelioLogo;

  public final TextView subTitle;

  public final DrabeLioTextView title;

  public final LinearLayout titleContainer;

  public final Toolbar toolbar;

  /**
   * Refers to the same object as rootView, since bind passes one cast root for both, so the root
   * is reachable both publicly here and through getRoot.
   */
  public final RelativeLayout rootLayout;

  private AppToolbarBinding(RelativeLayout rootView,
      ImageView appToolbarCartActionButton, TextView appToolbarCartProductsBadge,
      ImageView closeBtn, ImageView drabelioLogo, TextView subTitle,
      DrabeLioTextView title, LinearLayout titleContainer,
      Toolbar toolbar, RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.appToolbarCartActionButton = appToolbarCartActionButton;
    this.appToolbarCartProductsBadge = appToolbarCartProductsBadge;
    this.closeBtn = closeBtn;
    this.drabelioLogo = drabelioLogo;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppToolbarBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block past the return, so control reaches the error
    // path with id still holding the id that failed.
    missingId: {
      id = R.id.appToolbarCartActionButton;
      // findChildViewById returns null when no view has this id. If a view exists but is not an
      // ImageView, the cast throws ClassCastException instead of the missing-view exception.
      ImageView appToolbarCartActionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appToolbarCartActionButton == null) {
        break missingId;
      }

      id = R.id.appToolbarCartProductsBadge;
      TextView appToolbarCartProductsBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appToolbarCartProductsBadge == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.drabelio_logo;
      ImageView drabelioLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drabelioLogo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      DrabeLioTextView title = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException, and only after all eight child lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new AppToolbarBinding((RelativeLayout) rootView, appToolbarCartActionButton,
          appToolbarCartProductsBadge, closeBtn, drabelioLogo, subTitle, title, titleContainer,
          toolbar, rootLayout);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
