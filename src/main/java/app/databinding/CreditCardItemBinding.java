package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * Binding for credit_card_item: a saved or new card row of the checkout payment list.
 */
public final class CreditCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView creditCardDeduction;

  private CreditCardItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView cardNumberText, @NonNull TextView expirationText, @NonNull TextView creditCardDeduction) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cardNumberText = cardNumberText;
    this.expirationText = expirationText;
    this.creditCardDeduction = creditCardDeduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.expirationText;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.creditCardDeduction;
      TextView creditCardDeduction = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDeduction == null) {
        break missingId;
      }

      return new CreditCardItemBinding((LinearLayout) rootView, checkBox, cardNumberText, expirationText, creditCardDeduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
