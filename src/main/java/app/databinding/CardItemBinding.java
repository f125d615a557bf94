/*
 * Turns an item_card view tree into a holder of typed references. inflate builds the tree and
 * passes its root to bind, which finds the expiry text, card name text and remove control by id
 * and keeps them with the root in final fields. bind is the only caller of the constructor, so a
 * holder always has every view. A missing child makes bind throw a NullPointerException, and a
 * root that is not a ConstraintLayout fails the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class CardItemBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final AppCompatTextView expiredText;

  @NonNull

  public final AppCompatTextView nameCardText;

  @NonNull

  public final ToolkitUnderlinedTextView removeButton;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView expiredText, @NonNull AppCompatTextView nameCardText,
      @NonNull ToolkitUnderlinedTextView removeButton) {
    this.rootView = rootView;
    this.expiredText = expiredText;
    this.nameCardText = nameCardText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // and that root is what bind must search. Attaching, when asked for, is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.expired;
      AppCompatTextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.nameCard;
      AppCompatTextView nameCardText = ViewBindings.findChildViewById(rootView, id);
      if (nameCardText == null) {
        break missingId;
      }

      id = R.id.remove;
      ToolkitUnderlinedTextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, expiredText, nameCardText,
          removeButton);
    }
    // id still holds the id that was not found, so the message gives its full resource name in
    // package:type/entry form, for example ending in id/remove when only the remove view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
