/*
 * Gives typed access to the dialog_dine_in_exclusive layout. inflate builds the tree under a
 * FrameLayout root and passes it to bind, which looks up eight required children one after
 * another. bind wraps them in a binding whose public fields are set once, or it throws naming the
 * first child it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every field is
 * non-null once a binding exists.
 */
public final class DialogDineInExclusiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView burgerImage;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView dineInOnlyBanner;

  @NonNull
  public final TextView offerExpiration;

  @NonNull
  public final TextView offerMessage;

  /**
   * This ScrollView is found by its own id, separately from the offerMessage TextView, so both
   * must exist in the layout even if one holds the other.
   */
  @NonNull
  public final ScrollView offerMessageScroll;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final DrabeLioButton primaryCta;

  private DialogDineInExclusiveBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView burgerImage, @NonNull ImageView closeDialog,
      @NonNull ImageView dineInOnlyBanner, @NonNull TextView offerExpiration,
      @NonNull TextView offerMessage, @NonNull ScrollView offerMessageScroll,
      @NonNull TextView offerTitle, @NonNull DrabeLioButton primaryCta) {
    this.rootView = rootView;
    this.burgerImage = burgerImage;
    this.closeDialog = closeDialog;
    this.dineInOnlyBanner = dineInOnlyBanner;
    this.offerExpiration = offerExpiration;
    this.offerMessage = offerMessage;
    this.offerMessageScroll = offerMessageScroll;
    this.offerTitle = offerTitle;
    this.primaryCta = primaryCta;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers must pass parent and attachToParent
   * themselves; the layout's root must be a FrameLayout for bind to succeed.
   */
  @NonNull
  public static DialogDineInExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself, not the parent, comes back for bind to
    // cast; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_dine_in_exclusive, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere, as long as its root is a FrameLayout holding all
   * eight ids.
   */
  @NonNull
  public static DialogDineInExclusiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both burgerImage and offerTitle are absent,
      // only burgerImage is named, since the first break ends the search.
      id = R.id.burgerImage;
      ImageView burgerImage = ViewBindings.findChildViewById(rootView, id);
      if (burgerImage == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dineInOnlyBanner;
      ImageView dineInOnlyBanner = ViewBindings.findChildViewById(rootView, id);
      if (dineInOnlyBanner == null) {
        break missingId;
      }

      id = R.id.offerExpiration;
      // findChildViewById infers its type from the variable, so a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      TextView offerExpiration = ViewBindings.findChildViewById(rootView, id);
      if (offerExpiration == null) {
        break missingId;
      }

      id = R.id.offerMessage;
      TextView offerMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerMessage == null) {
        break missingId;
      }

      id = R.id.offerMessageScroll;
      ScrollView offerMessageScroll = ViewBindings.findChildViewById(rootView, id);
      if (offerMessageScroll == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // The id is primaryCTA while the field is primaryCta; renaming the id in the layout means
      // changing this line too.
      id = R.id.primaryCTA;
      DrabeLioButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all eight
      // lookups have already passed.
      return new DialogDineInExclusiveBinding((FrameLayout) rootView, burgerImage, closeDialog,
          dineInOnlyBanner, offerExpiration, offerMessage, offerMessageScroll, offerTitle,
          primaryCta);
    }
    // id holds the value from the step that broke out, for example the id for offerExpiration when
    // only that child is absent, giving "<package>:id/offerExpiration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
