/*
 * Binds the row_product_item layout: a ConstraintLayout root with a CardView, an add-to-cart image
 * button, a product image and three TextViews. inflate builds the row without attaching it,
 * attaches it when asked, and passes the root to bind. bind looks up the six ids in a fixed order
 * and either returns a binding with every field set or throws a NullPointerException that names
 * the first id it could not find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(); with this binding's inflate, a caller that adds the row to a parent
   * itself should pass attachToParent false, so the view is not added twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addToCartButton;

  /**
   * Found by id like the others, so the CardView is a child of the root rather than the root
   * itself.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView productCostAndCalories;

  @NonNull
  public final AppCompatImageView productImageView;

  @NonNull
  public final TextView productTextView;

  @NonNull
  public final TextView unavailableText;

  private RowProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addToCartButton, @NonNull CardView mainContainer,
      @NonNull TextView productCostAndCalories, @NonNull AppCompatImageView productImageView,
      @NonNull TextView productTextView, @NonNull TextView unavailableText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.mainContainer = mainContainer;
    this.productCostAndCalories = productCostAndCalories;
    this.productImageView = productImageView;
    this.productTextView = productTextView;
    this.unavailableText = unavailableText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the parent's layout params without adding
    // the row; when attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in declaration order and stops at the first missing view: with productImageView
   * absent, addToCartButton, mainContainer and productCostAndCalories have already been found, and
   * the exception names productImageView.
   */
  @NonNull
  public static RowProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addToCartButton;
      // Throws ClassCastException if the view with this id is not an AppCompatImageButton.
      AppCompatImageButton addToCartButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CardView mainContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.productCostAndCalories;
      TextView productCostAndCalories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCostAndCalories == null) {
        break missingId;
      }

      id = R.id.productImageView;
      AppCompatImageView productImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTextView;
      TextView productTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTextView == null) {
        break missingId;
      }

      id = R.id.unavailableText;
      TextView unavailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new RowProductItemBinding((ConstraintLayout) rootView, addToCartButton, mainContainer,
          productCostAndCalories, productImageView, productTextView, unavailableText);
    }
    // Converts the id left by the break into its resource name, so the message reads like "Missing
    // required view with ID: " followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
