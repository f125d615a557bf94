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
 * Binding for gift_card_item: a gift card row of the checkout payment list.
 */
public final class GiftCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView lastDigitsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView giftCardDeduction;

  private GiftCardItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView lastDigitsText, @NonNull TextView titleText, @NonNull TextView giftCardDeduction) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.lastDigitsText = lastDigitsText;
    this.titleText = titleText;
    this.giftCardDeduction = giftCardDeduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.lastDigitsText;
      TextView lastDigitsText = ViewBindings.findChildViewById(rootView, id);
      if (lastDigitsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.giftCardDeduction;
      TextView giftCardDeduction = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDeduction == null) {
        break missingId;
      }

      return new GiftCardItemBinding((LinearLayout) rootView, checkBox, lastDigitsText, titleText, giftCardDeduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
