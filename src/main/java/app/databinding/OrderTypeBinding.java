/*
 * Binds the simple order details view: inflate builds view_simple_order_details and passes its
 * root to bind, which finds nine children by id and keeps them in final fields next to the root.
 * The children are three text views, two underlined text controls, an image and three guidelines.
 * Lookups run in a fixed order, and the first absent id ends bind with a NullPointerException
 * naming it. The private constructor is called only after every lookup has returned non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class OrderTypeBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final AppCompatTextView addressLineText;

  /**
   * Filled from the resource id deliveryImg, not from an id matching this field name.
   */
  @NonNull

  public final ImageView deliveryImage;

  /**
   * Shares its class with editStore, so only the distinct ids deliveryType and editStore keep the
   * two from being swapped.
   */
  @NonNull

  public final ToolkitUnderlinedTextView deliveryType;

  @NonNull

  public final AppCompatTextView deliveryTypeHeader;

  @NonNull

  public final ToolkitUnderlinedTextView editStore;

  /**
   * The three guidelines are layout helpers, yet each is required by bind, so removing one from
   * the layout makes bind throw even though the view draws nothing.
   */
  @NonNull

  public final Guideline guidelineEnd;

  @NonNull

  public final Guideline guidelineStart;

  @NonNull

  public final Guideline guidelineVertical;

  @NonNull

  public final AppCompatTextView orderTypeTitle;

  private OrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressLineText, @NonNull ImageView deliveryImage,
      @NonNull ToolkitUnderlinedTextView deliveryType,
      @NonNull AppCompatTextView deliveryTypeHeader,
      @NonNull ToolkitUnderlinedTextView editStore, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineVertical,
      @NonNull AppCompatTextView orderTypeTitle) {
    this.rootView = rootView;
    this.addressLineText = addressLineText;
    this.deliveryImage = deliveryImage;
    this.deliveryType = deliveryType;
    this.deliveryTypeHeader = deliveryTypeHeader;
    this.editStore = editStore;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineVertical = guidelineVertical;
    this.orderTypeTitle = orderTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout's root rather than parent;
    // attaching happens separately so bind always gets the tree it must search.
    View root = inflater.inflate(R.layout.view_simple_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is absent, for
      // example addressLineText before orderTypeTitle.
      id = R.id.addressLineText;
      AppCompatTextView addressLineText = ViewBindings.findChildViewById(rootView, id);
      if (addressLineText == null) {
        break missingId;
      }

      id = R.id.deliveryImg;
      // The typed assignment casts the found view, so a deliveryImg that is not an ImageView
      // throws ClassCastException, not the missing-view error.
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.deliveryType;
      ToolkitUnderlinedTextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.deliveryTypeHeader;
      AppCompatTextView deliveryTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeHeader == null) {
        break missingId;
      }

      id = R.id.editStore;
      ToolkitUnderlinedTextView editStore = ViewBindings.findChildViewById(rootView, id);
      if (editStore == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.orderTypeTitle;
      AppCompatTextView orderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor. deliveryType and editStore share a type, as do
      // the three guidelines, so a swap there would compile but bind the wrong views.
      return new OrderTypeBinding((ConstraintLayout) rootView, addressLineText, deliveryImage,
          deliveryType, deliveryTypeHeader, editStore, guidelineEnd, guidelineStart,
          guidelineVertical, orderTypeTitle);
    }
    // Converts the failed numeric id to its resource name so the exception identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
