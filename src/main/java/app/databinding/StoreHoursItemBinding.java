/*
 * Gives typed access to the item_store_hours layout, a LinearLayout root holding an arrow image,
 * an inner linear layout, and a title button with its title text. inflate builds the tree and
 * passes it to bind. bind resolves four required children by ID, throwing on the first one
 * missing, and exposes the root both through getRoot and as storeHoursContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class StoreHoursItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storeHoursArrowImage;

  /**
   * This is the same object as rootView. bind casts the root into this field rather than looking
   * it up, so both getRoot and storeHoursContainer return one LinearLayout.
   */
  @NonNull
  public final LinearLayout storeHoursContainer;

  @NonNull
  public final LinearLayout storeHoursLinearLayout;

  @NonNull
  public final ConstraintLayout storeHoursTitleButton;

  @NonNull
  public final TextView storeHoursTitleText;

  private StoreHoursItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView storeHoursArrowImage, @NonNull LinearLayout storeHoursContainer,
      @NonNull LinearLayout storeHoursLinearLayout,
      @NonNull ConstraintLayout storeHoursTitleButton, @NonNull TextView storeHoursTitleText) {
    this.rootView = rootView;
    this.storeHoursArrowImage = storeHoursArrowImage;
    this.storeHoursContainer = storeHoursContainer;
    this.storeHoursLinearLayout = storeHoursLinearLayout;
    this.storeHoursTitleButton = storeHoursTitleButton;
    this.storeHoursTitleText = storeHoursTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_store_hours. The parent gives layout parameters only, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHoursItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // A failed lookup breaks to the throw with id left at the ID that failed. Lookups run from
    // storeHoursArrowImage to storeHoursTitleText.
    missingId: {
      id = R.id.storeHoursArrowImage;
      ImageView storeHoursArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursArrowImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because ViewBindings.findChildViewById searches
      // only the root's descendants and would never return the root. The cast requires a
      // LinearLayout root.
      LinearLayout storeHoursContainer = (LinearLayout) rootView;

      id = R.id.storeHoursLinearLayout;
      LinearLayout storeHoursLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursLinearLayout == null) {
        break missingId;
      }

      id = R.id.storeHoursTitleButton;
      ConstraintLayout storeHoursTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursTitleButton == null) {
        break missingId;
      }

      id = R.id.storeHoursTitleText;
      TextView storeHoursTitleText = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursTitleText == null) {
        break missingId;
      }

      return new StoreHoursItemBinding((LinearLayout) rootView, storeHoursArrowImage,
          storeHoursContainer, storeHoursLinearLayout, storeHoursTitleButton, storeHoursTitleText);
    }
    // Example: if storeHoursTitleButton is absent, id is R.id.storeHoursTitleButton, and the
    // message carries its package:id/storeHoursTitleButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
