/*
 * Holds typed references to the views of a row layout, so callers reach each child through a field
 * instead of repeated lookups. The static bind method searches the given root for nine required
 * child IDs in a fixed order and stops at the first one that is absent. It either builds the
 * binding from all nine views or throws with the absent resource's name. The constructor is
 * private, so bind is the only way to get an instance, and getRoot returns the root that was
 * passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.account2.IdRes;

public final class RowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind has already cast it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  private RowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull TextView firstText, @NonNull ImageView firstIcon, @NonNull LinearLayout secondRow,
      @NonNull TextView secondText, @NonNull LinearLayout thirdRow, @NonNull TextView thirdText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.thirdRow = thirdRow;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains all nine IDs. A root of another
   * type makes the cast before the constructor throw ClassCastException, and that happens only
   * after every lookup has succeeded.
   */
  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. The
    // code after the block therefore reports the first missing view in lookup order, and later
    // lookups never run.
    missingId: {
      id = IdRes.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = IdRes.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = IdRes.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The thirdRow field is filled from the thirdRowLayout ID, not from an ID named thirdRow.
      id = IdRes.thirdRowLayout;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = IdRes.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdRes.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = IdRes.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new RowBinding((LinearLayout) rootView, firstRow, firstText, firstIcon, secondRow,
          secondText, thirdRow, thirdText, firstImage, secondImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
