package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestLayout;
import com.seltatix.apps.stock.views.order.checkout.CheckoutOrderDetailsHeader;
import com.seltatix.apps.stock.views.order.checkout.CheckoutTipView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the order details layout for checkout
 */
public final class CheckoutSummaryBinding implements ViewBinding {
    /**
     * Binds the checkout order summary, whose root is a ConstraintLayout. There is no inflate
     * here, so callers inflate the layout and pass its root to bind. All thirteen children are
     * required.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OrderTotalView orderTotalView;

    @NonNull
    public final CheckoutTipView tipView;

    @NonNull
    public final RecyclerView cardsRecycler;

    @NonNull
    public final CheckoutOrderDetailsHeader orderDetailsHeader;

    @NonNull
    public final ImageView productBottomDivider;

    @NonNull
    public final ImageView guestDivider;

    @NonNull
    public final CheckoutGuestLayout guestView;

    @NonNull
    public final CardView guestLayoutCard;

    @NonNull
    public final DrabeLioButton processOrderButton;

    @NonNull
    public final ConstraintLayout processOrderButtonLayout;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final RecyclerView productsRecycler;

    /**
     * Unlike in OnBoardingBlackoutBinding, this scroll view is a child found by id, not the root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private CheckoutSummaryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull OrderTotalView orderTotalView,
                                   @NonNull CheckoutTipView tipView,
                                   @NonNull RecyclerView cardsRecycler,
                                   @NonNull CheckoutOrderDetailsHeader orderDetailsHeader,
                                   @NonNull ImageView productBottomDivider, @NonNull ImageView guestDivider,
                                   @NonNull CheckoutGuestLayout guestView, @NonNull CardView guestLayoutCard,
                                   @NonNull DrabeLioButton processOrderButton,
                                   @NonNull ConstraintLayout processOrderButtonLayout,
                                   @NonNull LinearLayout productLayout, @NonNull RecyclerView productsRecycler,
                                   @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.orderTotalView = orderTotalView;
        this.tipView = tipView;
        this.cardsRecycler = cardsRecycler;
        this.orderDetailsHeader = orderDetailsHeader;
        this.productBottomDivider = productBottomDivider;
        this.guestDivider = guestDivider;
        this.guestView = guestView;
        this.guestLayoutCard = guestLayoutCard;
        this.processOrderButton = processOrderButton;
        this.processOrderButtonLayout = processOrderButtonLayout;
        this.productLayout = productLayout;
        this.productsRecycler = productsRecycler;
        this.scrollView = scrollView;
    }

    @NonNull
    public static CheckoutSummaryBinding bind(@NonNull View rootView) {
        int id;

        // Each step sets id before its null check, so a break leaves id naming the first missing
        // view. Lookups follow field order, so reordering them changes which missing view is
        // reported first.
        missingId:
        {
            id = R.id.basketOrderTotal;
            OrderTotalView orderTotalView = (OrderTotalView) ViewBindings.findChildViewById(rootView, id);
            if (orderTotalView == null) {
                break missingId;
            }

            id = R.id.basketTipView;
            CheckoutTipView tipView = (CheckoutTipView) ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.cardsRecycler;
            RecyclerView cardsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cardsRecycler == null) {
                break missingId;
            }

            // The id and field names differ here and in several lookups below. Each cast must
            // match the type declared in the layout, or a ClassCastException is thrown instead of
            // the missing-view error.
            id = R.id.checkout_order_header;
            CheckoutOrderDetailsHeader orderDetailsHeader = (CheckoutOrderDetailsHeader) ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsHeader == null) {
                break missingId;
            }

            id = R.id.checkout_product_view_bottom_divider;
            ImageView productBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productBottomDivider == null) {
                break missingId;
            }

            id = R.id.guest_layout_divider;
            ImageView guestDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guestDivider == null) {
                break missingId;
            }

            id = R.id.guestView;
            CheckoutGuestLayout guestView = (CheckoutGuestLayout) ViewBindings.findChildViewById(rootView, id);
            if (guestView == null) {
                break missingId;
            }

            id = R.id.guestViewLayout;
            CardView guestLayoutCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (guestLayoutCard == null) {
                break missingId;
            }

            id = R.id.processOrder;
            DrabeLioButton processOrderButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (processOrderButton == null) {
                break missingId;
            }

            id = R.id.processOrderButtonLayout;
            ConstraintLayout processOrderButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (processOrderButtonLayout == null) {
                break missingId;
            }

            id = R.id.productLayout;
            LinearLayout productLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            // The productsAdapter id holds the RecyclerView, not an adapter.
            id = R.id.productsAdapter;
            RecyclerView productsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productsRecycler == null) {
                break missingId;
            }

            // This id comes from com.mapbox.maps.R.id rather than R.NavId, so the layout's scroll
            // view must carry that resource id.
            id = com.mapbox.maps.R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after all thirteen lookups
            // have passed.
            return new CheckoutSummaryBinding((ConstraintLayout) rootView, orderTotalView, tipView, cardsRecycler, orderDetailsHeader, productBottomDivider, guestDivider, guestView, guestLayoutCard, processOrderButton, processOrderButtonLayout, productLayout, productsRecycler, scrollView);
        }
        // The message names the view whose id was stored last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
