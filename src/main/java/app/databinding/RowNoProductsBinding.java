/*
 * Binds the empty-cart card, rooted at a CardView, to its basket icon, two text lines and a
 * go-to-menu button. inflate builds the tree from R.layout.row_no_products, attaches it only on
 * request, and calls bind. bind looks up the four children by id in order and throws a
 * NullPointerException naming the first absent id. Instances come only from bind, with every field
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class RowNoProductsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView basketIcon;

  /**
   * Filled from the id emptyCartSubText; the capitalisation differs from the field name.
   */
  @NonNull
  public final AppCompatTextView emptyCartSubtext;

  @NonNull
  public final AppCompatTextView emptyCartText;

  /**
   * Filled from the id goToMenuBtn. It is typed AppCompatButton, so another widget under that id
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatButton goToMenuButton;

  /**
   * Only bind calls this, once all four lookups succeeded.
   */
  private RowNoProductsBinding(@NonNull CardView rootView, @NonNull AppCompatImageView basketIcon,
      @NonNull AppCompatTextView emptyCartSubtext, @NonNull AppCompatTextView emptyCartText,
      @NonNull AppCompatButton goToMenuButton) {
    this.rootView = rootView;
    this.basketIcon = basketIcon;
    this.emptyCartSubtext = emptyCartSubtext;
    this.emptyCartText = emptyCartText;
    this.goToMenuButton = goToMenuButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout parameters while returning the new root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_no_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoProductsBinding bind(@NonNull View rootView) {
    int id;
    // The first null among the four ordered lookups exits here with id naming it. If the icon and
    // button are both absent, basketIcon is reported.
    missingId: {
      id = R.id.basketIcon;
      AppCompatImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      id = R.id.emptyCartSubText;
      AppCompatTextView emptyCartSubtext = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartSubtext == null) {
        break missingId;
      }

      id = R.id.emptyCartText;
      AppCompatTextView emptyCartText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartText == null) {
        break missingId;
      }

      id = R.id.goToMenuBtn;
      AppCompatButton goToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMenuButton == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the lookups.
      return new RowNoProductsBinding((CardView) rootView, basketIcon, emptyCartSubtext,
          emptyCartText, goToMenuButton);
    }
    // Reached only through a break; id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
