/*
 * Resolves the required children of a checkout-success layout, whose root is a NestedScrollView,
 * into typed final fields so callers reach each view without repeated id lookups. bind walks
 * twenty-one ids in a fixed order and stops at the first one with no matching view. It reports
 * that id's resource name in a NullPointerException, and only when every lookup succeeds does it
 * call the private constructor. The delivery-details child is wrapped in its own
 * DeliveryDetailsBinding rather than kept as a raw view, so its inner views are checked during the
 * same bind. getRoot returns the scroll view that bind received.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutOrderDetailsHeader;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutSuccessBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot. It is typed as NestedScrollView because bind
     * casts the incoming view to that type when it builds the instance.
     */
    private final NestedScrollView rootView;

    public final AppCompatButton cancelOrderButton;

    public final ConstraintLayout checkoutSuccessBottomArea;

    /**
     * A nested binding for the delivery-details child; by the time this field is set,
     * DeliveryDetailsBinding.bind has already resolved that child's own views.
     */
    public final DeliveryDetailsBinding deliveryDetails;

    public final CheckoutOrderDetailsHeader orderHeader;

    public final OrderTotalView orderTotal;

    public final LinearLayout container;

    public final AppCompatImageView divider3;

    public final ImageView dottedDivider;

    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * rather than to a single widget.
     */
    public final Group editOrderGroup;

    public final AppCompatButton favoriteOrderButton;

    public final LinearLayoutCompat guestRoyaltySignUpSection;

    public final AppCompatTextView header;

    public final AppCompatButton modifyOrderButton;

    public final AppCompatTextView orderNumberText;

    public final AppCompatTextView orderSentText;

    public final AppCompatTextView pickupOrderInstructions;

    public final RecyclerView productsRecyclerView;

    public final LinearLayout readyTimeLayout;

    public final TextView readyTimeText;

    public final TextView readyTimeTitle;

    public final AppCompatButton royaltySignupButton;

    /**
     * Private, so instances come only from bind, which passes views already found under the root.
     * It stores references and does no checks of its own.
     */
    private CheckoutSuccessBinding(NestedScrollView rootView, AppCompatButton cancelOrderButton,
            ConstraintLayout checkoutSuccessBottomArea, DeliveryDetailsBinding deliveryDetails,
            CheckoutOrderDetailsHeader orderHeader, OrderTotalView orderTotal, LinearLayout container,
            AppCompatImageView divider3, ImageView dottedDivider, Group editOrderGroup,
            AppCompatButton favoriteOrderButton, LinearLayoutCompat guestRoyaltySignUpSection,
            AppCompatTextView header, AppCompatButton modifyOrderButton,
            AppCompatTextView orderNumberText, AppCompatTextView orderSentText,
            AppCompatTextView pickupOrderInstructions, RecyclerView productsRecyclerView,
            LinearLayout readyTimeLayout, TextView readyTimeText, TextView readyTimeTitle,
            AppCompatButton royaltySignupButton) {
        this.rootView = rootView;
        this.cancelOrderButton = cancelOrderButton;
        this.checkoutSuccessBottomArea = checkoutSuccessBottomArea;
        this.deliveryDetails = deliveryDetails;
        this.orderHeader = orderHeader;
        this.orderTotal = orderTotal;
        this.container = container;
        this.divider3 = divider3;
        this.dottedDivider = dottedDivider;
        this.editOrderGroup = editOrderGroup;
        this.favoriteOrderButton = favoriteOrderButton;
        this.guestRoyaltySignUpSection = guestRoyaltySignUpSection;
        this.header = header;
        this.modifyOrderButton = modifyOrderButton;
        this.orderNumberText = orderNumberText;
        this.orderSentText = orderSentText;
        this.pickupOrderInstructions = pickupOrderInstructions;
        this.productsRecyclerView = productsRecyclerView;
        this.readyTimeLayout = readyTimeLayout;
        this.readyTimeText = readyTimeText;
        this.readyTimeTitle = readyTimeTitle;
        this.royaltySignupButton = royaltySignupButton;
    }

    /**
     * Each id is found with ViewBindings.findChildViewById, which searches beneath the root rather
     * than matching the root itself, and each hit is cast to its declared type. A view that has
     * the right id but a different class throws ClassCastException, not the missing-id error.
     * Example: if the layout lacks R.id.header, the ten lookups before it succeed, id is left
     * holding R.id.header, the block breaks, and the message names that id.
     */
    public static CheckoutSuccessBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            // Some locals take the layout id's name (cancelOrder, modifyOrder, readyTimeTextView,
            // royaltySignupBtn) while their fields are named differently. The constructor's
            // parameter order is what maps each local to its field.
            id = R.id.cancelOrder;
            AppCompatButton cancelOrder = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelOrder == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessBottomArea;
            ConstraintLayout checkoutSuccessBottomArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkoutSuccessBottomArea == null) {
                break missingId;
            }

            // This child is the root of an included layout, so it is fetched as a plain View with
            // no cast before being handed to its own binding.
            id = R.id.checkoutSuccessDeliveryDetails;
            View checkoutSuccessDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (checkoutSuccessDeliveryDetails == null) {
                break missingId;
            }
            // Any failure inside DeliveryDetailsBinding.bind propagates from this call, not
            // through this method's missingId report.
            DeliveryDetailsBinding deliveryDetails = DeliveryDetailsBinding.bind(checkoutSuccessDeliveryDetails);

            id = R.id.checkoutSuccessOrderHeader;
            CheckoutOrderDetailsHeader orderHeader = (CheckoutOrderDetailsHeader) ViewBindings.findChildViewById(rootView, id);
            if (orderHeader == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessOrderTotal;
            OrderTotalView orderTotal = (OrderTotalView) ViewBindings.findChildViewById(rootView, id);
            if (orderTotal == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider3;
            AppCompatImageView divider3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.dottedDivider;
            ImageView dottedDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dottedDivider == null) {
                break missingId;
            }

            id = R.id.editOrderGroup;
            Group editOrderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (editOrderGroup == null) {
                break missingId;
            }

            id = R.id.favoriteOrderButton;
            AppCompatButton favoriteOrderButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (favoriteOrderButton == null) {
                break missingId;
            }

            id = R.id.guestRoyaltySignUpSection;
            LinearLayoutCompat guestRoyaltySignUpSection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (guestRoyaltySignUpSection == null) {
                break missingId;
            }

            id = R.id.header;
            AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.modifyOrder;
            AppCompatButton modifyOrder = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (modifyOrder == null) {
                break missingId;
            }

            id = R.id.orderNumberText;
            AppCompatTextView orderNumberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText == null) {
                break missingId;
            }

            id = R.id.orderSentText;
            AppCompatTextView orderSentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderSentText == null) {
                break missingId;
            }

            id = R.id.pickupOrderInstructions;
            AppCompatTextView pickupOrderInstructions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pickupOrderInstructions == null) {
                break missingId;
            }

            id = R.id.productsRecyclerView;
            RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productsRecyclerView == null) {
                break missingId;
            }

            id = R.id.readyTimeLayout;
            LinearLayout readyTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (readyTimeLayout == null) {
                break missingId;
            }

            id = R.id.readyTimeTextView;
            TextView readyTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (readyTimeTextView == null) {
                break missingId;
            }

            id = R.id.readyTimeTitle;
            TextView readyTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (readyTimeTitle == null) {
                break missingId;
            }

            id = R.id.royaltySignupBtn;
            AppCompatButton royaltySignupBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (royaltySignupBtn == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. Arguments must follow
            // the constructor's order, because several neighbours share a type and a swap would
            // compile while binding the wrong views.
            return new CheckoutSuccessBinding((NestedScrollView) rootView, cancelOrder,
                    checkoutSuccessBottomArea, deliveryDetails, orderHeader, orderTotal, container,
                    divider3, dottedDivider, editOrderGroup, favoriteOrderButton,
                    guestRoyaltySignUpSection, header, modifyOrder, orderNumberText, orderSentText,
                    pickupOrderInstructions, productsRecyclerView, readyTimeLayout, readyTimeTextView,
                    readyTimeTitle, royaltySignupBtn);
        }
        // Reached only through a break. getResourceName turns the numeric id held in id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  /**
   * Returns the same scroll view that bind received. Callers display or attach this binding
   * through it.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
