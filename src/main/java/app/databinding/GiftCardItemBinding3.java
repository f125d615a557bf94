/*
 * Exposes the name, suffix and remove views of the item_gift_card row, whose root is a
 * ConstraintLayout. inflate creates the row detached, adds it to parent on request and calls bind.
 * bind finds each child by ID in a fixed order and builds the binding only if all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitTextView;

import androidx.viewbinding.ViewBindings;

public final class GiftCardItemBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView giftCardName;

  @NonNull
  public final AppCompatTextView giftCardSuffix;

  @NonNull
  public final ToolkitTextView removeGiftCard;

  private GiftCardItemBinding3(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView giftCardName, @NonNull AppCompatTextView giftCardSuffix,
      @NonNull ToolkitTextView removeGiftCard) {
    this.root = root;
    this.giftCardName = giftCardName;
    this.giftCardSuffix = giftCardSuffix;
    this.removeGiftCard = removeGiftCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftCardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params without attaching;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the view that was not found:
    // R.id.giftCardSuffix, for example, when the name exists but the suffix does not.
    missingId: {
      id = R.id.giftCardName;
      AppCompatTextView giftCardName = ViewBindings.findChildViewById(rootView, R.id.giftCardName);
      if (giftCardName == null) {
        break missingId;
      }

      id = R.id.giftCardSuffix;
      AppCompatTextView giftCardSuffix = ViewBindings.findChildViewById(rootView, R.id.giftCardSuffix);
      if (giftCardSuffix == null) {
        break missingId;
      }

      id = R.id.removeGiftCard;
      // The generic result is cast to ToolkitTextView at assignment, so a view of another type
      // under this ID throws ClassCastException rather than the missing-view exception.
      ToolkitTextView removeGiftCard = ViewBindings.findChildViewById(rootView, R.id.removeGiftCard);
      if (removeGiftCard == null) {
        break missingId;
      }

      return new GiftCardItemBinding3((ConstraintLayout) rootView, giftCardName, giftCardSuffix,
          removeGiftCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
