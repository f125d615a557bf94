/*
 * Keeps typed references to the views of one product row so callers need no repeated id lookups.
 * inflate builds the tree from R.layout.row_featured_product_item, can add it to a parent, and
 * passes the root to bind. bind finds each required child by id in field order. It then returns a
 * complete instance or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

public final class ProductItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addToCartButton;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView productCostAndCalories;

  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView unavailableText;

  /**
   * Private, so an instance comes only from bind, which has already null-checked every argument.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addToCartButton, @NonNull CardView mainContainer,
      @NonNull TextView productCostAndCalories, @NonNull AppCompatImageView productImageView,
      @NonNull TextView productTitle, @NonNull TextView unavailableText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.mainContainer = mainContainer;
    this.productCostAndCalories = productCostAndCalories;
    this.productImageView = productImageView;
    this.productTitle = productTitle;
    this.unavailableText = unavailableText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View view) {
    // Set before each lookup, so after a failed lookup it still holds the id that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw;
    // checks run top to bottom, so only the first absent id is reported.
    missingId: {
      id = R.id.addToCartButton;
      AppCompatImageButton addToCartButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CardView mainContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.productCostAndCalories;
      TextView productCostAndCalories = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (productCostAndCalories == null) {
        break missingId;
      }

      id = R.id.productImageView;
      AppCompatImageView productImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.unavailableText;
      TextView unavailableText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (unavailableText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type fails here with
      // ClassCastException instead of the missing-id error.
      return new ProductItemBinding((ConstraintLayout) view, addToCartButton, mainContainer,
          productCostAndCalories, productImageView, productTitle, unavailableText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/productTitle.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and attaching is done
    // separately; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_featured_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
