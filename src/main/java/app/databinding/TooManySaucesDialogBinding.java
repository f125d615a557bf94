/*
 * Wraps the too-many-sauces dialog layout, rooted in a FrameLayout. Its children are a close icon,
 * a title, two body text lines, yes and no buttons, and a ConstraintLayout named
 * phoneVerificationHeaderLayout. inflate builds the tree and passes its root to bind. bind
 * searches for the seven children in alphabetical order of field name and builds the binding only
 * if all are present. The first absent one is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class TooManySaucesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyTextLine1;

  @NonNull
  public final TextView bodyTextLine2;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * noButton and yesButton are separate AppCompatButton fields; this binding sets no listeners on
   * them or on closeBtn.
   */
  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final ConstraintLayout phoneVerificationHeaderLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton yesButton;

  private TooManySaucesDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyTextLine1,
      @NonNull TextView bodyTextLine2, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatButton noButton, @NonNull ConstraintLayout phoneVerificationHeaderLayout,
      @NonNull TextView title, @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.bodyTextLine1 = bodyTextLine1;
    this.bodyTextLine2 = bodyTextLine2;
    this.closeBtn = closeBtn;
    this.noButton = noButton;
    this.phoneVerificationHeaderLayout = phoneVerificationHeaderLayout;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooManySaucesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the return value is the
    // dialog root and bind searches the right tree. attachToParent then decides whether addView
    // runs.
    View root = inflater.inflate(R.layout.dialog_too_many_sauces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooManySaucesDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Suppose both body lines and closeBtn are found but noButton is absent. Then id holds
      // noButton's id at the break, so the message names noButton and the remaining three lookups
      // are skipped.
      id = com.redrobin.appstore.R.id.bodyTextLine1;
      TextView bodyTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextLine1 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.bodyTextLine2;
      TextView bodyTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextLine2 == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.noButton;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.phoneVerificationHeaderLayout;
      ConstraintLayout phoneVerificationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationHeaderLayout == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.title;
      // findChildViewById skips the root, so the title must be a descendant; a title id placed on
      // the FrameLayout root itself would not be found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.yesButton;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a FrameLayout but holds every child
      // fails here with ClassCastException.
      return new TooManySaucesDialogBinding((FrameLayout) rootView, bodyTextLine1, bodyTextLine2,
          closeBtn, noButton, phoneVerificationHeaderLayout, title, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
