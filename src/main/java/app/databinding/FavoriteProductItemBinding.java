/*
 * Exposes the modifiers, quantity and title text views of the list_item_favorite_products row,
 * whose root is a ConstraintLayout. inflate creates the row and hands it to bind, which looks up
 * each child by ID and builds a binding only when all three are found; otherwise it throws, naming
 * the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

public final class FavoriteProductItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView menuItemModifiers;

  @NonNull
  public final TextView menuItemQuantity;

  @NonNull
  public final TextView menuItemTitle;

  private FavoriteProductItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView menuItemModifiers, @NonNull TextView menuItemQuantity,
      @NonNull TextView menuItemTitle) {
    this.root = root;
    this.menuItemModifiers = menuItemModifiers;
    this.menuItemQuantity = menuItemQuantity;
    this.menuItemTitle = menuItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_favorite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error code below; id is set before each
    // lookup, so it still holds the missing view's ID when the break happens.
    missingId: {
      id = R.id.menuItemModifiers;
      TextView menuItemModifiers = ViewBindings.findChildViewById(rootView, R.id.menuItemModifiers);
      if (menuItemModifiers == null) {
        break missingId;
      }

      id = R.id.menuItemQuantity;
      TextView menuItemQuantity = ViewBindings.findChildViewById(rootView, R.id.menuItemQuantity);
      if (menuItemQuantity == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, R.id.menuItemTitle);
      if (menuItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FavoriteProductItemBinding((ConstraintLayout) rootView, menuItemModifiers,
          menuItemQuantity, menuItemTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in,
    // for example, menuItemQuantity when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
