/*
 * Binds the item_new_payment_method layout: a ConstraintLayout root holding a TextView and an
 * ImageView. inflate builds it without attaching, attaches it to parent on request, then calls
 * bind. bind looks up both ids and either returns a binding with both fields set or throws a
 * NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPaymentMethodText;

  @NonNull
  public final ImageView plusImage;

  private ItemNewPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPaymentMethodText, @NonNull ImageView plusImage) {
    this.rootView = rootView;
    this.addPaymentMethodText = addPaymentMethodText;
    this.plusImage = plusImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_new_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up addPaymentMethodText first, then plusImage; if both are missing, the text view's id
   * is the one named in the exception.
   */
  @NonNull
  public static ItemNewPaymentMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addPaymentMethodText;
      TextView addPaymentMethodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemNewPaymentMethodBinding((ConstraintLayout) rootView, addPaymentMethodText,
          plusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
