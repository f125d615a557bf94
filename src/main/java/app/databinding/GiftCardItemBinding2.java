/*
 * Wraps the profile payment gift-card item layout, rooted in a CardView, and exposes its logo,
 * name, suffix and remove views. inflate creates the view tree from that layout and passes its
 * root to bind. bind looks up the four children in fixed order and builds the binding only when
 * every one is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class GiftCardItemBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final TextView giftCardName;

  @NonNull
  public final TextView giftCardSuffix;

  @NonNull
  public final ToolkitUnderlinedTextView removeGiftCard;

  private GiftCardItemBinding2(@NonNull CardView rootView, @NonNull AppCompatImageView cardLogo,
      @NonNull TextView giftCardName, @NonNull TextView giftCardSuffix,
      @NonNull ToolkitUnderlinedTextView removeGiftCard) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.giftCardName = giftCardName;
    this.giftCardSuffix = giftCardSuffix;
    this.removeGiftCard = removeGiftCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the
    // returned CardView. Attaching happens next through addView, so bind receives the card and not
    // the parent.
    View root = inflater.inflate(R.layout.item_profile_payment_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so the exception names the first absent view. If cardLogo is
    // found but giftCardName is not, id still holds giftCardName's id, the suffix and remove
    // lookups never run, and the message names giftCardName.
    missingId: {
      id = com.redrobin.appstore.R.id.cardLogo;
      AppCompatImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.giftCardName;
      TextView giftCardName = ViewBindings.findChildViewById(rootView, id);
      if (giftCardName == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.giftCardSuffix;
      TextView giftCardSuffix = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSuffix == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.removeGiftCard;
      ToolkitUnderlinedTextView removeGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (removeGiftCard == null) {
        break missingId;
      }

      // The root cast requires a CardView; any other root throws ClassCastException even after all
      // four lookups succeed.
      return new GiftCardItemBinding2((CardView) rootView, cardLogo, giftCardName, giftCardSuffix,
          removeGiftCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
