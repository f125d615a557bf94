/*
 * Gives typed access to the 23 required views of the store details screen, whose root is a
 * NestedScrollView. bind is the only factory: the caller supplies an inflated root, bind looks up
 * each child by id in a fixed order, and the private constructor stores them in public final
 * fields. The fields include layout helpers (a Flow and two Guidelines) and a RecyclerView, and
 * all are required. The binding only locates views; setting text, adapters and listeners is left
 * to the code that holds it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioImageView;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

/**
 * getRoot returns the NestedScrollView itself, so callers that need the scrolling container use it
 * directly instead of looking it up.
 */
public final class StoreDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView cateringDivider;

  @NonNull
  public final ToolkitUnderlinedTextView cateringLabel;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final DrabeLioImageView favoriteButton;

  /**
   * Flow is a ConstraintLayout helper, not a drawn view. It still has an id, so removing it from
   * the layout makes bind fail.
   */
  @NonNull
  public final Flow flowDeliveryTypes;

  @NonNull
  public final DrabeLioButton getDirectionsButton;

  /**
   * Both guidelines are required fields, so a layout change that drops either margin guideline
   * stops bind even though neither is drawn.
   */
  @NonNull
  public final Guideline marginLeftGuideline;

  @NonNull
  public final Guideline marginRightGuideline;

  @NonNull
  public final DrabeLioTextView milesAwayText;

  @NonNull
  public final AppCompatTextView offersCateringContainer;

  @NonNull
  public final AppCompatTextView offersCurbsideContainer;

  @NonNull
  public final AppCompatTextView offersDeliveryContainer;

  @NonNull
  public final AppCompatTextView offersPickupContainer;

  /**
   * Typed as plain View, so any view class with this id passes the assignment without a cast
   * error.
   */
  @NonNull
  public final View openTodayDivider;

  @NonNull
  public final DrabeLioTextView openTodayText;

  @NonNull
  public final ToolkitUnderlinedTextView phoneNumberButton;

  @NonNull
  public final DrabeLioButton startOrderCurbsideButton;

  @NonNull
  public final DrabeLioButton startOrderPickupButton;

  /**
   * Only the RecyclerView is located here; it gets no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView storeHoursRecycler;

  @NonNull
  public final DrabeLioImageView storeImage;

  @NonNull
  public final FrameLayout storeLabelLayout;

  @NonNull
  public final DrabeLioTextView storeLabelText;

  @NonNull
  public final DrabeLioTextView storeNameText;

  private StoreDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView cateringDivider, @NonNull ToolkitUnderlinedTextView cateringLabel,
      @NonNull ImageView dottedDivider, @NonNull DrabeLioImageView favoriteButton,
      @NonNull Flow flowDeliveryTypes, @NonNull DrabeLioButton getDirectionsButton,
      @NonNull Guideline marginLeftGuideline, @NonNull Guideline marginRightGuideline,
      @NonNull DrabeLioTextView milesAwayText, @NonNull AppCompatTextView offersCateringContainer,
      @NonNull AppCompatTextView offersCurbsideContainer,
      @NonNull AppCompatTextView offersDeliveryContainer,
      @NonNull AppCompatTextView offersPickupContainer, @NonNull View openTodayDivider,
      @NonNull DrabeLioTextView openTodayText, @NonNull ToolkitUnderlinedTextView phoneNumberButton,
      @NonNull DrabeLioButton startOrderCurbsideButton, @NonNull DrabeLioButton startOrderPickupButton,
      @NonNull RecyclerView storeHoursRecycler, @NonNull DrabeLioImageView storeImage,
      @NonNull FrameLayout storeLabelLayout, @NonNull DrabeLioTextView storeLabelText,
      @NonNull DrabeLioTextView storeNameText) {
    this.rootView = rootView;
    this.cateringDivider = cateringDivider;
    this.cateringLabel = cateringLabel;
    this.dottedDivider = dottedDivider;
    this.favoriteButton = favoriteButton;
    this.flowDeliveryTypes = flowDeliveryTypes;
    this.getDirectionsButton = getDirectionsButton;
    this.marginLeftGuideline = marginLeftGuideline;
    this.marginRightGuideline = marginRightGuideline;
    this.milesAwayText = milesAwayText;
    this.offersCateringContainer = offersCateringContainer;
    this.offersCurbsideContainer = offersCurbsideContainer;
    this.offersDeliveryContainer = offersDeliveryContainer;
    this.offersPickupContainer = offersPickupContainer;
    this.openTodayDivider = openTodayDivider;
    this.openTodayText = openTodayText;
    this.phoneNumberButton = phoneNumberButton;
    this.startOrderCurbsideButton = startOrderCurbsideButton;
    this.startOrderPickupButton = startOrderPickupButton;
    this.storeHoursRecycler = storeHoursRecycler;
    this.storeImage = storeImage;
    this.storeLabelLayout = storeLabelLayout;
    this.storeLabelText = storeLabelText;
    this.storeNameText = storeNameText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cateringDivider;
      ImageView cateringDivider = ViewBindings.findChildViewById(rootView, id);
      if (cateringDivider == null) {
        break missingId;
      }

      id = R.id.cateringLabel;
      ToolkitUnderlinedTextView cateringLabel = ViewBindings.findChildViewById(rootView, id);
      if (cateringLabel == null) {
        break missingId;
      }

      // Ids mix naming styles, such as dotted_divider and favorite_btn next to camel-case ones.
      // Each lookup uses the id exactly as written in the layout, not the field name.
      id = R.id.dotted_divider;
      ImageView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      DrabeLioImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.flowDeliveryTypes;
      Flow flowDeliveryTypes = ViewBindings.findChildViewById(rootView, id);
      if (flowDeliveryTypes == null) {
        break missingId;
      }

      id = R.id.getDirectionsBtn;
      DrabeLioButton getDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsButton == null) {
        break missingId;
      }

      // margin_left and margin_right are stored as the Guideline fields, so the messages for them
      // use these short ids.
      id = R.id.margin_left;
      Guideline marginLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginLeftGuideline == null) {
        break missingId;
      }

      id = R.id.margin_right;
      Guideline marginRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (marginRightGuideline == null) {
        break missingId;
      }

      id = R.id.milesAwayText;
      DrabeLioTextView milesAwayText = ViewBindings.findChildViewById(rootView, id);
      if (milesAwayText == null) {
        break missingId;
      }

      id = R.id.offersCateringContainer;
      AppCompatTextView offersCateringContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersCateringContainer == null) {
        break missingId;
      }

      id = R.id.offersCurbsideContainer;
      AppCompatTextView offersCurbsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersCurbsideContainer == null) {
        break missingId;
      }

      id = R.id.offersDeliveryContainer;
      AppCompatTextView offersDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.offersPickupContainer;
      AppCompatTextView offersPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersPickupContainer == null) {
        break missingId;
      }

      // The id openTodayDevider is used as it stands; the field name differs, so searching the
      // code for the field name will not find the id.
      id = R.id.openTodayDevider;
      View openTodayDivider = ViewBindings.findChildViewById(rootView, id);
      if (openTodayDivider == null) {
        break missingId;
      }

      id = R.id.openTodayText;
      DrabeLioTextView openTodayText = ViewBindings.findChildViewById(rootView, id);
      if (openTodayText == null) {
        break missingId;
      }

      id = R.id.phone_number_btn;
      ToolkitUnderlinedTextView phoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberButton == null) {
        break missingId;
      }

      id = R.id.startOrderCurbside;
      DrabeLioButton startOrderCurbsideButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderCurbsideButton == null) {
        break missingId;
      }

      id = R.id.startOrderPickup;
      DrabeLioButton startOrderPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrderPickupButton == null) {
        break missingId;
      }

      id = R.id.storeHoursRecycler;
      RecyclerView storeHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeHoursRecycler == null) {
        break missingId;
      }

      id = R.id.store_image;
      DrabeLioImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.storeLabelLayout;
      FrameLayout storeLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLabelLayout == null) {
        break missingId;
      }

      id = R.id.storeLabelText;
      DrabeLioTextView storeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (storeLabelText == null) {
        break missingId;
      }

      id = R.id.storeNameText;
      DrabeLioTextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found. A root of any other
      // class throws ClassCastException here instead of the missing-view error.
      return new StoreDetailsBinding((NestedScrollView) rootView, cateringDivider, cateringLabel,
          dottedDivider, favoriteButton, flowDeliveryTypes, getDirectionsButton, marginLeftGuideline,
          marginRightGuideline, milesAwayText, offersCateringContainer, offersCurbsideContainer,
          offersDeliveryContainer, offersPickupContainer, openTodayDivider, openTodayText,
          phoneNumberButton, startOrderCurbsideButton, startOrderPickupButton, storeHoursRecycler,
          storeImage, storeLabelLayout, storeLabelText, storeNameText);
    }
    // The message joins a fixed prefix with the resource name, for example ending in
    // id/store_image when that image is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
