/*
 * Wraps an already inflated delivery details view tree in a holder of twenty-three typed child
 * references plus the root. bind is the only way in: it searches the tree for each required id in
 * a fixed order, stops at the first one that is absent and throws, and otherwise passes every view
 * positionally to the private constructor. The caller must supply a view built from the matching
 * layout whose root is a ConstraintLayout. After construction the fields never change, so the
 * holder reflects that one tree for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class DeliveryDetailsBinding implements ViewBinding {
  /**
   * The same object that was handed to bind and searched for the children; it stays private and is
   * reached through getRoot.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final TextView building;

  @NonNull

  public final TextView buildingLabel;

  /**
   * Filled from the resource id deliveryInstructionsParentLayout, whose name does not match this
   * field, so renaming either side means changing the lookup in bind as well.
   */
  @NonNull

  public final ConstraintLayout deliveryInstructionsLayout;

  @NonNull

  public final AppCompatImageView deliveryModeIcon;

  @NonNull

  public final TextView deliveryPerson;

  @NonNull

  public final TextView deliveryPersonLabel;

  @NonNull

  public final RelativeLayout deliveryPersonLayout;

  @NonNull

  public final AppCompatImageView divider;

  @NonNull

  public final AppCompatImageView divider2;

  @NonNull

  public final AppCompatImageView favoriteIcon;

  @NonNull

  public final ToolkitTextView fromAddress;

  @NonNull

  public final TextView fromAddressLabel;

  @NonNull

  public final ToolkitUnderlinedTextView hyperLinkedAddress;

  @NonNull

  public final TextView instructions;

  @NonNull

  public final TextView instructionsLabel;

  @NonNull

  public final RelativeLayout instructionsLayout;

  @NonNull

  public final TextView orderStatus;

  @NonNull

  public final TextView orderTitle;

  @NonNull

  public final ToolkitUnderlinedTextView phoneBtn;

  @NonNull

  public final TextView timeText;

  @NonNull

  public final ToolkitTextView toAddress;

  @NonNull

  public final TextView toAddressLabel;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and callers get only View
   * methods from it.
   */
  @NonNull

  public final View viewTitleSeparator;

  /**
   * Private, so only bind creates instances, and bind calls it only after all twenty-three lookups
   * have returned non-null.
   */
  private DeliveryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView building,
      @NonNull TextView buildingLabel, @NonNull ConstraintLayout deliveryInstructionsLayout,
      @NonNull AppCompatImageView deliveryModeIcon, @NonNull TextView deliveryPerson,
      @NonNull TextView deliveryPersonLabel, @NonNull RelativeLayout deliveryPersonLayout,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView divider2,
      @NonNull AppCompatImageView favoriteIcon, @NonNull ToolkitTextView fromAddress,
      @NonNull TextView fromAddressLabel, @NonNull ToolkitUnderlinedTextView hyperLinkedAddress,
      @NonNull TextView instructions, @NonNull TextView instructionsLabel,
      @NonNull RelativeLayout instructionsLayout, @NonNull TextView orderStatus,
      @NonNull TextView orderTitle, @NonNull ToolkitUnderlinedTextView phoneBtn,
      @NonNull TextView timeText, @NonNull ToolkitTextView toAddress, @NonNull TextView toAddressLabel,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.building = building;
    this.buildingLabel = buildingLabel;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryModeIcon = deliveryModeIcon;
    this.deliveryPerson = deliveryPerson;
    this.deliveryPersonLabel = deliveryPersonLabel;
    this.deliveryPersonLayout = deliveryPersonLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.favoriteIcon = favoriteIcon;
    this.fromAddress = fromAddress;
    this.fromAddressLabel = fromAddressLabel;
    this.hyperLinkedAddress = hyperLinkedAddress;
    this.instructions = instructions;
    this.instructionsLabel = instructionsLabel;
    this.instructionsLayout = instructionsLayout;
    this.orderStatus = orderStatus;
    this.orderTitle = orderTitle;
    this.phoneBtn = phoneBtn;
    this.timeText = timeText;
    this.toAddress = toAddress;
    this.toAddressLabel = toAddressLabel;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller inflates the layout and passes its root here.
   */
  @NonNull
  public static DeliveryDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // The lookups run top to bottom. If several ids are absent, only the first in this order is
      // reported, for example building before orderTitle.
      id = R.id.building;
      // Assigning the result to a typed local inserts a cast. A view with the right id but the
      // wrong class therefore throws ClassCastException here, not the missing-view error.
      TextView building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.buildingLabel;
      TextView buildingLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildingLabel == null) {
        break missingId;
      }

      // The id and the local name differ here; the id written in this line is the one reported if
      // the lookup fails.
      id = R.id.deliveryInstructionsParentLayout;
      ConstraintLayout deliveryInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.deliveryModeIcon;
      AppCompatImageView deliveryModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryModeIcon == null) {
        break missingId;
      }

      id = R.id.deliveryPerson;
      TextView deliveryPerson = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPerson == null) {
        break missingId;
      }

      id = R.id.deliveryPersonLabel;
      TextView deliveryPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonLabel == null) {
        break missingId;
      }

      id = R.id.deliveryPersonLayout;
      // A RelativeLayout container is looked up like any leaf view. Its children, such as
      // deliveryPerson, are found independently by their own ids, not through this reference.
      RelativeLayout deliveryPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPersonLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      AppCompatImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.fromAddress;
      ToolkitTextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.fromAddressLabel;
      TextView fromAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressLabel == null) {
        break missingId;
      }

      id = R.id.hyperLinkedAddress;
      // Two fields share the ToolkitUnderlinedTextView type, this one and phoneBtn, so each
      // depends on its own id to land in the right field.
      ToolkitUnderlinedTextView hyperLinkedAddress = ViewBindings.findChildViewById(rootView, id);
      if (hyperLinkedAddress == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructionsLabel;
      TextView instructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLabel == null) {
        break missingId;
      }

      id = R.id.instructionsLayout;
      RelativeLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.phoneBtn;
      ToolkitUnderlinedTextView phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toAddress;
      ToolkitTextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.toAddressLabel;
      TextView toAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (toAddressLabel == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a class mismatch.
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      // Arguments are positional and eleven of them are TextViews, so swapping two in this call
      // would still compile but wire the wrong views to the fields. The order must match the
      // constructor exactly.
      return new DeliveryDetailsBinding((ConstraintLayout) rootView, building, buildingLabel,
          deliveryInstructionsLayout, deliveryModeIcon, deliveryPerson, deliveryPersonLabel,
          deliveryPersonLayout, divider, divider2, favoriteIcon, fromAddress, fromAddressLabel,
          hyperLinkedAddress, instructions, instructionsLabel, instructionsLayout, orderStatus,
          orderTitle, phoneBtn, timeText, toAddress, toAddressLabel, viewTitleSeparator);
    }
    // Runs only after a break. It resolves the numeric id held in id to its resource name so the
    // exception points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
