/*
 * Holds typed references to the basket screen's views, each found by id under a root that must be
 * a ConstraintLayout. bind is the only entry point: it takes a view the caller has already
 * inflated, checks each required child in a fixed order, and hands them all to the private
 * constructor. The object only carries these references; setting adapters, listeners or text is
 * left to the code that uses the fields. A root missing any required id, or whose own type is not
 * ConstraintLayout, makes bind throw instead of returning an object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.app.common.android.AppSpinnerView;
import com.seltatix.apps.stock.views.order.checkout.CheckoutOrderDetailsHeader;
import com.seltatix.apps.stock.views.order.coupon.PromoCodeInputView;
import com.seltatix.apps.stock.views.order.loyalty.BasketLoyaltyRewardView;
import com.seltatix.apps.stock.views.order.recommendations.RecommendationsView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

/**
 * Implementing ViewBinding exposes the root through getRoot, so code that handles bindings in
 * general can use this one without knowing its fields.
 */
public final class BasketBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrabeLioButton basketAddMoreItems;

  @NonNull
  public final BasketLoyaltyRewardView basketOffers;

  @NonNull
  public final CheckoutOrderDetailsHeader basketOrderHeader;

  @NonNull
  public final OrderTotalView basketOrderTotal;

  @NonNull
  public final PromoCodeInputView basketPromoCodeInputView;

  @NonNull
  public final RecommendationsView basketRecommendations;

  @NonNull
  public final AppCompatTextView basketTitleTextView;

  @NonNull
  public final DrabeLioButton checkoutButton;

  @NonNull
  public final ConstraintLayout checkoutButtonLayout;

  @NonNull
  public final DrabeLioTextView deliveryAddressText;

  /**
   * Bound from the id delivery_building_edit_text, whose spelling differs from the field name, so
   * renaming either the layout id or the R reference in bind means changing both to keep them
   * matching.
   */
  @NonNull
  public final ToolkitInputEditText deliveryBuildingEditText;

  @NonNull
  public final ToolkitInputEditText deliveryInstructionsEditText;

  @NonNull
  public final ConstraintLayout deliveryInstructionsLayout;

  @NonNull
  public final DrabeLioTextView deliveryInstructionsTitle;

  @NonNull
  public final ImageView dottedDivider2;

  @NonNull
  public final ImageView dottedDivider3;

  @NonNull
  public final AppCompatTextView editOrderTypeHeader;

  @NonNull
  public final AppSpinnerView editOrderTypeSpinner;

  @NonNull
  public final ToolkitTextInputLayout inputLayoutBuildingMultiline;

  @NonNull
  public final ToolkitTextInputLayout inputLayoutMultiline;

  @NonNull
  public final BasketConnectedOrderDetailsView orderDetailsHeader;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are set, and this binding
   * sets neither, so the caller must set both before the basket products appear.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * The id for this view is read from a different package's R class than the other ids; the lookup
   * matches only the integer value, and a miss is reported the same way as any other.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DrabeLioTextView specialInstructionsDetails;

  @NonNull
  public final TextView textView27;

  /**
   * Private, so the only caller is bind, after every argument has passed its null check; the
   * constructor stores each reference as given.
   */
  private BasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrabeLioButton basketAddMoreItems, @NonNull BasketLoyaltyRewardView basketOffers,
      @NonNull CheckoutOrderDetailsHeader basketOrderHeader, @NonNull OrderTotalView basketOrderTotal,
      @NonNull PromoCodeInputView basketPromoCodeInputView,
      @NonNull RecommendationsView basketRecommendations,
      @NonNull AppCompatTextView basketTitleTextView, @NonNull DrabeLioButton checkoutButton,
      @NonNull ConstraintLayout checkoutButtonLayout, @NonNull DrabeLioTextView deliveryAddressText,
      @NonNull ToolkitInputEditText deliveryBuildingEditText,
      @NonNull ToolkitInputEditText deliveryInstructionsEditText,
      @NonNull ConstraintLayout deliveryInstructionsLayout,
      @NonNull DrabeLioTextView deliveryInstructionsTitle, @NonNull ImageView dottedDivider2,
      @NonNull ImageView dottedDivider3, @NonNull AppCompatTextView editOrderTypeHeader,
      @NonNull AppSpinnerView editOrderTypeSpinner,
      @NonNull ToolkitTextInputLayout inputLayoutBuildingMultiline,
      @NonNull ToolkitTextInputLayout inputLayoutMultiline,
      @NonNull BasketConnectedOrderDetailsView orderDetailsHeader,
      @NonNull RecyclerView productRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull DrabeLioTextView specialInstructionsDetails, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.basketAddMoreItems = basketAddMoreItems;
    this.basketOffers = basketOffers;
    this.basketOrderHeader = basketOrderHeader;
    this.basketOrderTotal = basketOrderTotal;
    this.basketPromoCodeInputView = basketPromoCodeInputView;
    this.basketRecommendations = basketRecommendations;
    this.basketTitleTextView = basketTitleTextView;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonLayout = checkoutButtonLayout;
    this.deliveryAddressText = deliveryAddressText;
    this.deliveryBuildingEditText = deliveryBuildingEditText;
    this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryInstructionsTitle = deliveryInstructionsTitle;
    this.dottedDivider2 = dottedDivider2;
    this.dottedDivider3 = dottedDivider3;
    this.editOrderTypeHeader = editOrderTypeHeader;
    this.editOrderTypeSpinner = editOrderTypeSpinner;
    this.inputLayoutBuildingMultiline = inputLayoutBuildingMultiline;
    this.inputLayoutMultiline = inputLayoutMultiline;
    this.orderDetailsHeader = orderDetailsHeader;
    this.productRecyclerView = productRecyclerView;
    this.scrollView = scrollView;
    this.specialInstructionsDetails = specialInstructionsDetails;
    this.textView27 = textView27;
  }

  /**
   * Returns the view passed to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must inflate the basket layout first and pass its root here. Each lookup sets id
   * before searching, so when a search returns null the break leaves the id of the view that
   * failed. Example: if the layout lacks checkoutButtonLayout, every lookup up to checkoutButton
   * succeeds, id becomes R.id.checkoutButtonLayout, the search returns null, and the exception
   * names that resource; the views listed after it are not looked up.
   */
  @NonNull
  public static BasketBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block because the error path after it needs the last id tried.
    int id;
    missingId: {
      id = R.id.basketAddMoreItems;
      // The variable's declared type fixes the type findChildViewById returns, so a view with this
      // id but of another class causes a ClassCastException here rather than a missing-view error.
      DrabeLioButton basketAddMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (basketAddMoreItems == null) {
        break missingId;
      }

      id = R.id.basketOffers;
      BasketLoyaltyRewardView basketOffers = ViewBindings.findChildViewById(rootView, id);
      if (basketOffers == null) {
        break missingId;
      }

      id = R.id.basketOrderHeader;
      CheckoutOrderDetailsHeader basketOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (basketOrderHeader == null) {
        break missingId;
      }

      id = R.id.basketOrderTotal;
      OrderTotalView basketOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (basketOrderTotal == null) {
        break missingId;
      }

      id = R.id.basketPromoCodeInputView;
      PromoCodeInputView basketPromoCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (basketPromoCodeInputView == null) {
        break missingId;
      }

      id = R.id.basketRecommendations;
      RecommendationsView basketRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (basketRecommendations == null) {
        break missingId;
      }

      id = R.id.basketTitleTextView;
      AppCompatTextView basketTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (basketTitleTextView == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      DrabeLioButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutButtonLayout;
      ConstraintLayout checkoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddressText;
      DrabeLioTextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      // This lookup uses the snake_case id, not the field name, so the layout must declare
      // delivery_building_edit_text exactly as written here.
      id = R.id.delivery_building_edit_text;
      ToolkitInputEditText deliveryBuildingEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBuildingEditText == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsEditText;
      ToolkitInputEditText deliveryInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsLayout;
      ConstraintLayout deliveryInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.deliveryInstructionsTitle;
      DrabeLioTextView deliveryInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.dottedDivider2;
      ImageView dottedDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider2 == null) {
        break missingId;
      }

      id = R.id.dottedDivider3;
      ImageView dottedDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider3 == null) {
        break missingId;
      }

      id = R.id.editOrderTypeHeader;
      AppCompatTextView editOrderTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (editOrderTypeHeader == null) {
        break missingId;
      }

      id = R.id.editOrderTypeSpinner;
      AppSpinnerView editOrderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editOrderTypeSpinner == null) {
        break missingId;
      }

      id = R.id.inputLayoutBuildingMultiline;
      ToolkitTextInputLayout inputLayoutBuildingMultiline = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBuildingMultiline == null) {
        break missingId;
      }

      id = R.id.inputLayoutMultiline;
      ToolkitTextInputLayout inputLayoutMultiline = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMultiline == null) {
        break missingId;
      }

      id = R.id.orderDetailsHeader;
      BasketConnectedOrderDetailsView orderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeader == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // Uses the other package's R.id.scrollView, so the layout must give the NestedScrollView
      // that same id.
      id = com.mapbox.maps.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specialInstructionsDetails;
      DrabeLioTextView specialInstructionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsDetails == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast then adds one more requirement,
      // that rootView itself is a ConstraintLayout.
      return new BasketBinding((ConstraintLayout) rootView, basketAddMoreItems, basketOffers,
          basketOrderHeader, basketOrderTotal, basketPromoCodeInputView, basketRecommendations,
          basketTitleTextView, checkoutButton, checkoutButtonLayout, deliveryAddressText,
          deliveryBuildingEditText, deliveryInstructionsEditText, deliveryInstructionsLayout,
          deliveryInstructionsTitle, dottedDivider2, dottedDivider3, editOrderTypeHeader,
          editOrderTypeSpinner, inputLayoutBuildingMultiline, inputLayoutMultiline,
          orderDetailsHeader, productRecyclerView, scrollView, specialInstructionsDetails,
          textView27);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding that is returned always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
