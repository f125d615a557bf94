/*
 * Binds the product-category cell layout to typed fields. inflate builds the view tree from
 * R.layout.cell_product_category, attaches it only if asked, and passes it to bind. bind looks up
 * the image and text children by id and wraps them. A missing child ends bind with a
 * NullPointerException naming that id, so both looked-up fields are non-null in any returned
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class CellProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  /**
   * This is the same object as the root, because bind casts rootView itself instead of looking up
   * a child. getRoot() and container therefore return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  private CellProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryImage, @NonNull TextView categoryText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters, and the call
    // returns the new root rather than the parent. Attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. id keeps the last id tried,
    // which is the one reported. For example, if categoryTextView is absent, id holds
    // R.id.categoryTextView when the block exits.
    missingId: {
      id = R.id.categoryImageView;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CellProductCategoryBinding((ConstraintLayout) rootView, categoryImage, categoryText,
          container);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
