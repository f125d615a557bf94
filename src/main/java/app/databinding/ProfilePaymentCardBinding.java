/*
 * Binds the item_profile_payment_card layout, a CardView holding a logo, two text views and an
 * underlined remove link. bind resolves the four children in order. It either returns a binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class ProfilePaymentCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final AppCompatTextView expiredText;

  @NonNull
  public final AppCompatTextView nameCard;

  @NonNull
  public final ToolkitUnderlinedTextView removeLink;

  private ProfilePaymentCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView cardLogo,
      @NonNull AppCompatTextView expiredText, @NonNull AppCompatTextView nameCard,
      @NonNull ToolkitUnderlinedTextView removeLink) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.expiredText = expiredText;
    this.nameCard = nameCard;
    this.removeLink = removeLink;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller adds the root later; with true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_profile_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePaymentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardLogo;
      AppCompatImageView cardLogo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // The layout id here is expired while the field is expiredText; renaming either side means
      // updating this lookup.
      id = R.id.expired;
      AppCompatTextView expiredText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.nameCard;
      AppCompatTextView nameCard = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      // Looked up by id remove and exposed as removeLink.
      id = R.id.remove;
      ToolkitUnderlinedTextView removeLink = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (removeLink == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; any other root type throws
      // ClassCastException.
      return new ProfilePaymentCardBinding((CardView) rootView, cardLogo, expiredText, nameCard,
          removeLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
