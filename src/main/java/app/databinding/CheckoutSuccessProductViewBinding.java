/*
 * Binds the checkout_success_product_view layout, whose root is a CheckoutProductView holding four
 * AppCompatTextViews for amount, price, product name and options. inflate builds the layout
 * without attaching it, attaches it when asked, then calls bind. bind looks up the four ids in
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutProductView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutSuccessProductViewBinding implements ViewBinding {
  /**
   * The layout root, typed as the custom CheckoutProductView so callers get that type straight
   * from getRoot().
   */
  @NonNull
  private final CheckoutProductView rootView;

  @NonNull
  public final AppCompatTextView checkoutItemViewAmount;

  @NonNull
  public final AppCompatTextView checkoutItemViewPrice;

  @NonNull
  public final AppCompatTextView checkoutItemViewProductName;

  @NonNull
  public final AppCompatTextView checkoutItemViewProductOptions;

  private CheckoutSuccessProductViewBinding(@NonNull CheckoutProductView rootView,
      @NonNull AppCompatTextView checkoutItemViewAmount,
      @NonNull AppCompatTextView checkoutItemViewPrice,
      @NonNull AppCompatTextView checkoutItemViewProductName,
      @NonNull AppCompatTextView checkoutItemViewProductOptions) {
    this.rootView = rootView;
    this.checkoutItemViewAmount = checkoutItemViewAmount;
    this.checkoutItemViewPrice = checkoutItemViewPrice;
    this.checkoutItemViewProductName = checkoutItemViewProductName;
    this.checkoutItemViewProductOptions = checkoutItemViewProductOptions;
  }

  @NonNull
  public CheckoutProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSuccessProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but does not attach; with attachToParent true,
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_success_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in declaration order, and the first null one stops the search: if the
   * price view is missing, the amount view has already been found, but the exception names
   * checkout_item_view_price.
   */
  @NonNull
  public static CheckoutSuccessProductViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkout_item_view_amount;
      AppCompatTextView checkoutItemViewAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemViewAmount == null) {
        break missingId;
      }

      id = R.id.checkout_item_view_price;
      AppCompatTextView checkoutItemViewPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemViewPrice == null) {
        break missingId;
      }

      id = R.id.checkout_item_view_product_name;
      AppCompatTextView checkoutItemViewProductName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemViewProductName == null) {
        break missingId;
      }

      id = R.id.checkout_item_view_product_options;
      AppCompatTextView checkoutItemViewProductOptions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemViewProductOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CheckoutProductView, even when all
      // four children were found.
      return new CheckoutSuccessProductViewBinding((CheckoutProductView) rootView,
          checkoutItemViewAmount, checkoutItemViewPrice, checkoutItemViewProductName,
          checkoutItemViewProductOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
