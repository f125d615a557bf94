/*
 * Binds the promo-code input layout into a caller-supplied parent. inflate adds the layout's views
 * directly to that parent and then binds the parent itself, so getRoot returns the parent, not a
 * view made from the layout. The binding holds the outlined input field and its title, found by
 * ids that differ from the field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.OutlinedEditTextLikeView;

public final class PromocodeInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OutlinedEditTextLikeView promocodeInput;

  @NonNull
  public final TextView promocodeTitle;

  private PromocodeInputViewBinding(@NonNull View rootView,
      @NonNull OutlinedEditTextLikeView promocodeInput, @NonNull TextView promocodeTitle) {
    this.rootView = rootView;
    this.promocodeInput = promocodeInput;
    this.promocodeTitle = promocodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the layout is inflated straight into parent; the message
    // is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new children end up under it and lookups
    // starting from parent find them.
    inflater.inflate(R.layout.promocode_input_view_layout, parent);
    return PromocodeInputViewBinding.bind(parent);
  }

  @NonNull
  public static PromocodeInputViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.redrobin.appstore.R.id.promocodes_input_view_input_field;
      OutlinedEditTextLikeView promocodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promocodeInput == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.promocodes_input_view_title;
      TextView promocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTitle == null) {
        break missingId;
      }

      // The stored root is whatever view was passed in, with no cast, so bind accepts any view
      // that contains both ids.
      return new PromocodeInputViewBinding(rootView, promocodeInput, promocodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
