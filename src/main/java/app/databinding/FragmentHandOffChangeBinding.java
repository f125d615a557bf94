/*
 * Binds the hand-off change card layout to sixteen typed child views plus its CardView root.
 * inflate builds the tree from R.layout.fragment_hand_off_change, attaches it only on request, and
 * delegates to bind. bind looks the children up by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException carrying that id's resource name. The
 * constructor is private, so bind is the only way to obtain an instance, and every field of an
 * instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class FragmentHandOffChangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ToolkitUnderlinedTextView changeStore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView curbsideImage;

  /**
   * Filled from the view whose id is deliveryHint. The field and id names differ, so renaming one
   * side alone breaks the lookup.
   */
  @NonNull
  public final ToolkitTextView deliveryHintText;

  @NonNull
  public final ConstraintLayout handoffModeChangeHeader;

  @NonNull
  public final ImageView icPickup;

  @NonNull
  public final LinearLayout pickupCurbsideContainer;

  /**
   * Filled from the id pickup_curbside_text, which uses underscores unlike most ids in this
   * layout.
   */
  @NonNull
  public final AppCompatTextView pickupCurbsideText;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final LinearLayout pickupInStoreContainer;

  @NonNull
  public final AppCompatTextView pickupInStoreText;

  /**
   * The lookup casts to this custom button type. A view of another type under proceedButton throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DrabeLioButton proceedButton;

  @NonNull
  public final ToolkitUnderlinedTextView switchToDeliveryButton;

  @NonNull
  public final ToolkitTextView tvAddress;

  @NonNull
  public final ToolkitTextView tvConfirmPickup;

  @NonNull
  public final ToolkitTextView tvPickupFrom;

  /**
   * Only bind calls this, after all sixteen lookups succeeded. The argument order must match the
   * order in which bind passes the views.
   */
  private FragmentHandOffChangeBinding(@NonNull CardView rootView,
      @NonNull ToolkitUnderlinedTextView changeStore, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView curbsideImage, @NonNull ToolkitTextView deliveryHintText,
      @NonNull ConstraintLayout handoffModeChangeHeader, @NonNull ImageView icPickup,
      @NonNull LinearLayout pickupCurbsideContainer,
      @NonNull AppCompatTextView pickupCurbsideText, @NonNull ImageView pickupImage,
      @NonNull LinearLayout pickupInStoreContainer,
      @NonNull AppCompatTextView pickupInStoreText, @NonNull DrabeLioButton proceedButton,
      @NonNull ToolkitUnderlinedTextView switchToDeliveryButton,
      @NonNull ToolkitTextView tvAddress, @NonNull ToolkitTextView tvConfirmPickup,
      @NonNull ToolkitTextView tvPickupFrom) {
    this.rootView = rootView;
    this.changeStore = changeStore;
    this.constraintLayout = constraintLayout;
    this.curbsideImage = curbsideImage;
    this.deliveryHintText = deliveryHintText;
    this.handoffModeChangeHeader = handoffModeChangeHeader;
    this.icPickup = icPickup;
    this.pickupCurbsideContainer = pickupCurbsideContainer;
    this.pickupCurbsideText = pickupCurbsideText;
    this.pickupImage = pickupImage;
    this.pickupInStoreContainer = pickupInStoreContainer;
    this.pickupInStoreText = pickupInStoreText;
    this.proceedButton = proceedButton;
    this.switchToDeliveryButton = switchToDeliveryButton;
    this.tvAddress = tvAddress;
    this.tvConfirmPickup = tvConfirmPickup;
    this.tvPickupFrom = tvPickupFrom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandOffChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters and returns the new root
    // instead of the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hand_off_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandOffChangeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early exit it names the view that was
    // absent.
    int id;
    // Lookups run in the listed order and the first null exits the block. If both tvAddress and
    // tvPickupFrom are absent, only tvAddress is reported, because it is checked first.
    missingId: {
      id = R.id.changeStore;
      ToolkitUnderlinedTextView changeStore = ViewBindings.findChildViewById(rootView, id);
      if (changeStore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.curbsideImage;
      ImageView curbsideImage = ViewBindings.findChildViewById(rootView, id);
      if (curbsideImage == null) {
        break missingId;
      }

      // The id is deliveryHint while the field is deliveryHintText.
      id = R.id.deliveryHint;
      ToolkitTextView deliveryHintText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHintText == null) {
        break missingId;
      }

      id = R.id.handoffModeChangeHeader;
      ConstraintLayout handoffModeChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (handoffModeChangeHeader == null) {
        break missingId;
      }

      id = R.id.icPickup;
      ImageView icPickup = ViewBindings.findChildViewById(rootView, id);
      if (icPickup == null) {
        break missingId;
      }

      id = R.id.pickupCurbsideContainer;
      LinearLayout pickupCurbsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupCurbsideContainer == null) {
        break missingId;
      }

      id = R.id.pickup_curbside_text;
      AppCompatTextView pickupCurbsideText = ViewBindings.findChildViewById(rootView, id);
      if (pickupCurbsideText == null) {
        break missingId;
      }

      id = R.id.pickupImage;
      ImageView pickupImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.pickupInStoreContainer;
      LinearLayout pickupInStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupInStoreContainer == null) {
        break missingId;
      }

      // Like the curbside text, this id is underscored: pickup_in_store_text fills
      // pickupInStoreText.
      id = R.id.pickup_in_store_text;
      AppCompatTextView pickupInStoreText = ViewBindings.findChildViewById(rootView, id);
      if (pickupInStoreText == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      DrabeLioButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.switchToDeliveryButton;
      ToolkitUnderlinedTextView switchToDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (switchToDeliveryButton == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ToolkitTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirmPickup;
      ToolkitTextView tvConfirmPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupFrom;
      ToolkitTextView tvPickupFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupFrom == null) {
        break missingId;
      }

      // The root itself is cast to CardView. A root of another type throws ClassCastException here
      // even after every lookup passed.
      return new FragmentHandOffChangeBinding((CardView) rootView, changeStore, constraintLayout,
          curbsideImage, deliveryHintText, handoffModeChangeHeader, icPickup,
          pickupCurbsideContainer, pickupCurbsideText, pickupImage, pickupInStoreContainer,
          pickupInStoreText, proceedButton, switchToDeliveryButton, tvAddress, tvConfirmPickup,
          tvPickupFrom);
    }
    // Reached only through a break, when id holds the absent view's id. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
