/*
 * Builds typed references to a dialog layout whose root is a FrameLayout. inflate creates the
 * layout unattached, optionally adds it to parent, and then calls bind. bind resolves eight
 * required children in a fixed order and throws for the first id it cannot find. Four of the
 * children are typed as TextView, and the constructor takes them positionally. Swapping two of
 * those arguments compiles but wires the wrong views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnavailableItemsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the same object bind received.
   */
  private final FrameLayout rootView;

  public final ToolkitUnderlinedTextView dialogUnavailableCancelButton;

  public final AppCompatImageView dialogUnavailableClose;

  public final TextView dialogUnavailableFooter;

  public final TextView dialogUnavailableHeader;

  public final TextView dialogUnavailableIntro;

  public final TextView dialogUnavailableItemsList;

  public final DrabeLioButton dialogUnavailableOkButton;

  /**
   * The dialog's scroll container; bind requires it like every other child.
   */
  public final ScrollView dialogUnavailableScroll;

  private UnavailableItemsDialogBinding(FrameLayout rootView,
      ToolkitUnderlinedTextView dialogUnavailableCancelButton,
      AppCompatImageView dialogUnavailableClose, TextView dialogUnavailableFooter,
      TextView dialogUnavailableHeader, TextView dialogUnavailableIntro,
      TextView dialogUnavailableItemsList,
      DrabeLioButton dialogUnavailableOkButton,
      ScrollView dialogUnavailableScroll) {
    this.rootView = rootView;
    this.dialogUnavailableCancelButton = dialogUnavailableCancelButton;
    this.dialogUnavailableClose = dialogUnavailableClose;
    this.dialogUnavailableFooter = dialogUnavailableFooter;
    this.dialogUnavailableHeader = dialogUnavailableHeader;
    this.dialogUnavailableIntro = dialogUnavailableIntro;
    this.dialogUnavailableItemsList = dialogUnavailableItemsList;
    this.dialogUnavailableOkButton = dialogUnavailableOkButton;
    this.dialogUnavailableScroll = dialogUnavailableScroll;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnavailableItemsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false returns the dialog layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_basket_transfer_unavailable_items, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnavailableItemsDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return, leaving id on the id that failed.
    missingId: {
      id = R.id.dialogUnavailableCancelButton;
      // A view with this id but another class fails with ClassCastException, not with the
      // missing-view exception.
      ToolkitUnderlinedTextView dialogUnavailableCancelButton = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableClose;
      AppCompatImageView dialogUnavailableClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableClose == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableFooter;
      TextView dialogUnavailableFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableFooter == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableHeader;
      TextView dialogUnavailableHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableHeader == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableIntro;
      TextView dialogUnavailableIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableIntro == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableItemsList;
      // This is the fourth consecutive TextView lookup, so the compiler cannot catch these four
      // being mixed up.
      TextView dialogUnavailableItemsList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableItemsList == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableOkButton;
      DrabeLioButton dialogUnavailableOkButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableOkButton == null) {
        break missingId;
      }

      id = R.id.dialogUnavailableScroll;
      // The last lookup; a ScrollView must exist with this id for bind to succeed.
      ScrollView dialogUnavailableScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (dialogUnavailableScroll == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed. The four TextView
      // arguments must keep constructor order: footer, header, intro, then items list.
      return new UnavailableItemsDialogBinding((FrameLayout) rootView,
          dialogUnavailableCancelButton, dialogUnavailableClose, dialogUnavailableFooter,
          dialogUnavailableHeader, dialogUnavailableIntro, dialogUnavailableItemsList,
          dialogUnavailableOkButton, dialogUnavailableScroll);
    }
    // The message names only the first missing id; for example, a missing header stops bind before
    // intro, items list, ok button and scroll are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
