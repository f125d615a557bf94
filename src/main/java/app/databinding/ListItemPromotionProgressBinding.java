/*
 * Binds the promotion progress list item, a ConstraintLayout root with one child view, to typed
 * fields. inflate builds the tree from R.layout.list_item_promotion_progress and passes it to
 * bind. bind requires the progressIndicator child and throws a NullPointerException naming it if
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class ListItemPromotionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whichever widget carries the progressIndicator id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View progressIndicator;

  private ListItemPromotionProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false applies the parent's layout parameters and returns the new root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_promotion_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionProgressBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only ever name progressIndicator when the block exits early.
    missingId: {
      id = R.id.progressIndicator;
      View progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ListItemPromotionProgressBinding((ConstraintLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
