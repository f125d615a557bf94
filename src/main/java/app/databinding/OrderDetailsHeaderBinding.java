/*
 * Binds the checkout order-details header, whose views are inflated straight into a
 * caller-supplied parent, so that parent serves as the root. inflate adds the layout's views to
 * the parent and then hands the parent to bind. bind looks up seventeen child ids in order and
 * returns a binding only if all are present; otherwise it throws with the first absent id's name.
 * The root is held as plain View, so bind does no cast and accepts any container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

@SuppressWarnings("unused")
public final class OrderDetailsHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the caller's parent, not a view
   * made from the layout, so it may also hold unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView getDirectionsIcon;

  @NonNull
  public final TextView getDirectionsText;

  @NonNull
  public final TextView orderDetailsTitle;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberValue;

  @NonNull
  public final TextView orderTimeHeader;

  @NonNull
  public final TextView orderTimeHelper;

  @NonNull
  public final AppCompatImageView orderTimeIcon;

  @NonNull
  public final TextView orderTimeValue;

  /**
   * Found by its own id. orderTimeValue is looked up separately, so bind never checks that the
   * value sits inside this container.
   */
  @NonNull
  public final LinearLayout orderTimeValueContainer;

  @NonNull
  public final TextView orderTypeHeader;

  @NonNull
  public final AppCompatImageView orderTypeIcon;

  @NonNull
  public final TextView orderTypeValue;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView storeLocationName;

  /**
   * Argument order must match bind's constructor call. Eleven parameters are TextView and three
   * are ImageView, so a swap compiles and binds the wrong view.
   */
  private OrderDetailsHeaderBinding(@NonNull View rootView, @NonNull ImageView favoriteIcon,
      @NonNull ImageView getDirectionsIcon, @NonNull TextView getDirectionsText,
      @NonNull TextView orderDetailsTitle, @NonNull TextView orderNumber,
      @NonNull TextView orderNumberValue, @NonNull TextView orderTimeHeader,
      @NonNull TextView orderTimeHelper, @NonNull AppCompatImageView orderTimeIcon,
      @NonNull TextView orderTimeValue, @NonNull LinearLayout orderTimeValueContainer,
      @NonNull TextView orderTypeHeader, @NonNull AppCompatImageView orderTypeIcon,
      @NonNull TextView orderTypeValue, @NonNull ImageView phoneIcon, @NonNull TextView phoneText,
      @NonNull TextView storeLocationName) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.getDirectionsIcon = getDirectionsIcon;
    this.getDirectionsText = getDirectionsText;
    this.orderDetailsTitle = orderDetailsTitle;
    this.orderNumber = orderNumber;
    this.orderNumberValue = orderNumberValue;
    this.orderTimeHeader = orderTimeHeader;
    this.orderTimeHelper = orderTimeHelper;
    this.orderTimeIcon = orderTimeIcon;
    this.orderTimeValue = orderTimeValue;
    this.orderTimeValueContainer = orderTimeValueContainer;
    this.orderTypeHeader = orderTypeHeader;
    this.orderTypeIcon = orderTypeIcon;
    this.orderTypeValue = orderTypeValue;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.storeLocationName = storeLocationName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsHeaderBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.favoriteIcon;
      // Children are searched in index order. inflate appends the header after any views the
      // parent already had, so an earlier child carrying a matching id would be returned first.
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.getDirectionsIcon;
      ImageView getDirectionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsIcon == null) {
        break missingId;
      }

      id = R.id.getDirectionsText;
      TextView getDirectionsText = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsText == null) {
        break missingId;
      }

      id = R.id.orderDetailsTitle;
      TextView orderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberValue;
      TextView orderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValue == null) {
        break missingId;
      }

      id = R.id.orderTimeHeader;
      TextView orderTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeHeader == null) {
        break missingId;
      }

      id = R.id.orderTimeHelper;
      TextView orderTimeHelper = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeHelper == null) {
        break missingId;
      }

      id = R.id.orderTimeIcon;
      AppCompatImageView orderTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeIcon == null) {
        break missingId;
      }

      id = R.id.orderTimeValue;
      TextView orderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeValue == null) {
        break missingId;
      }

      id = R.id.orderTimeValueContainer;
      LinearLayout orderTimeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeValueContainer == null) {
        break missingId;
      }

      id = R.id.orderTypeHeader;
      TextView orderTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeHeader == null) {
        break missingId;
      }

      id = R.id.orderTypeIcon;
      AppCompatImageView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.orderTypeValue;
      TextView orderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeValue == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.storeLocationName;
      TextView storeLocationName = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationName == null) {
        break missingId;
      }

      return new OrderDetailsHeaderBinding(rootView, favoriteIcon, getDirectionsIcon,
          getDirectionsText, orderDetailsTitle, orderNumber, orderNumberValue, orderTimeHeader,
          orderTimeHelper, orderTimeIcon, orderTimeValue, orderTimeValueContainer, orderTypeHeader,
          orderTypeIcon, orderTypeValue, phoneIcon, phoneText, storeLocationName);
    }
    // Example: if lookups succeed through phoneIcon but phoneText is absent, id holds
    // R.id.phoneText and the exception names that resource. storeLocationName is then never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent fails with the message "parent" and
    // nothing is inflated. The annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent. Its
    // return value goes unused because bind is given parent itself.
    inflater.inflate(R.layout.view_checkout_order_details_header, parent);
    // Calling inflate twice on one parent appends a second copy. bind then finds the first copy's
    // views, following the search order above.
    return bind(parent);
  }
}
