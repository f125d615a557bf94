/*
 * Gives typed access to the five required views of one basket recommendation row, whose root is a
 * ConstraintLayout. inflate builds R.layout.row_basket_recommendation and, if asked, attaches it
 * to the parent itself. It then calls bind, which checks each child by id and returns a binding
 * whose public fields stay fixed afterwards. Each call to inflate yields a separate row view and a
 * separate binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class BasketRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addToOrderButton;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPriceCaloriesLabel;

  private BasketRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addToOrderButton, @NonNull CardView mainContainer,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productPriceCaloriesLabel) {
    this.rootView = rootView;
    this.addToOrderButton = addToOrderButton;
    this.mainContainer = mainContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.productPriceCaloriesLabel = productPriceCaloriesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent's layout params. Attaching is then
    // done by addView, so attachToParent set to true with a null parent fails there before bind
    // runs.
    View root = inflater.inflate(R.layout.row_basket_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketRecommendationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.addToOrderButton;
      AppCompatImageButton addToOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addToOrderButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPriceCaloriesLabel;
      AppCompatTextView productPriceCaloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPriceCaloriesLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up. A row whose root is not a ConstraintLayout throws
      // ClassCastException here, only after every child was found.
      return new BasketRecommendationBinding((ConstraintLayout) rootView, addToOrderButton,
          mainContainer, productImage, productName, productPriceCaloriesLabel);
    }
    // The kept id is resolved to its resource name, so the message shows something like
    // package:id/productName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
