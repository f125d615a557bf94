/*
 * Shows one basket line item and forwards its edit, increase and decrease taps to a
 * BasketProductListener. onFinishInflate looks up the child views once. bind then fills them from
 * a BasketProduct, looks up the matching Product in Menu2 for the quantity limit and image, and
 * asks for the options text asynchronously within the given coroutine scope. The view can be
 * rebound before that text arrives, so updateOptions applies it only while the view still holds
 * the same BasketProduct instance.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.basket.args.BasketProductListener;
import kotlinx.coroutines.CoroutineScope;
import app.database.migration.FormatUtils;
import app.order3.ProductDescriptionKt;
import app.order3.ProductUtils;
import app.store.Menu2;
import app.ui3.AccessibilityUtils;

import com.redrobin.appstore.R;
import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import kotlin.Unit;

public class BasketProductView extends ConstraintLayout {


    TextView productNameView;
    TextView optionsView;
    TextView specialInstructionsView;
    TextView priceView;
    TextView quantityView;
    TextView editView;
    ImageButton increaseQuantityButton;
    ImageButton decreaseQuantityButton;
    BasketProduct basketProduct;
    Product product;
    ImageView imageView;
    Button editButton;
    Button removeButton;

    public BasketProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compares by identity, so a description that arrives after the view was rebound to another
     * item is dropped. An empty description hides the options line. Returns Unit.INSTANCE so the
     * method can serve as the Kotlin callback passed in bind.
     */
    private Unit updateOptions(BasketProduct basketProduct, String description) {
        if (this.basketProduct == basketProduct) {
            optionsView.setText(description);
            optionsView.setVisibility(description.isEmpty() ? GONE : VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * The clicked view is unused; this signature and those of the two methods below match the
     * click-listener lambdas in bind.
     */
    @SuppressWarnings("unused")
    private static void notifyEdit(BasketProductListener listener, BasketProduct basketProduct, View view) {
        listener.onEdit(basketProduct);
    }

    @SuppressWarnings("unused")
    private static void notifyIncrease(BasketProductListener listener, BasketProduct basketProduct, View view) {
        listener.onIncrement(basketProduct);
    }

    @SuppressWarnings("unused")
    private static void notifyDecrease(BasketProductListener listener, BasketProduct basketProduct, View view) {
        listener.onDecrement(basketProduct);
    }

    public void bind(BasketProduct basketProduct, BasketProductListener listener, boolean allowEdit, CoroutineScope coroutineScope) {
        this.basketProduct = basketProduct;
        product = Menu2.getInstance().getProductsById().get(basketProduct.productId);
        // A product missing from the menu is bound from basketProduct alone: no maximum quantity
        // and the placeholder image.

        productNameView.setText(basketProduct.getName());
        // Cleared before the asynchronous request so a reused view does not show the previous
        // item's options while it waits.
        optionsView.setText("");
        optionsView.setVisibility(GONE);

        ProductDescriptionKt.deliverDescription(basketProduct, coroutineScope,
            description -> updateOptions(basketProduct, description));

        specialInstructionsView.setText(basketProduct.specialInstructions);
        // specialInstructions must not be null, since isEmpty is called on it; an empty string
        // hides the line.
        specialInstructionsView.setVisibility(basketProduct.specialInstructions.isEmpty() ? GONE : VISIBLE);

        priceView.setText(String.format(getContext().getString(R.string.productListInfoCost), FormatUtils.formatDecimal(basketProduct.totalCost, 2)));
        quantityView.setText(String.valueOf(basketProduct.quantity));
        editView.setOnClickListener(view -> notifyEdit(listener, basketProduct, view));
        // At or above the maximum quantity, the quantity and the increase button are hidden; below
        // it they are shown again. The decrease button always stays so the quantity can be lowered.
        if (product != null && product.hasMaximumQuantity() && basketProduct.quantity >= product.getMaximumQuantity()) {
            quantityView.setVisibility(GONE);
            increaseQuantityButton.setVisibility(GONE);
        } else {
            quantityView.setVisibility(VISIBLE);
            increaseQuantityButton.setVisibility(VISIBLE);
        }
        decreaseQuantityButton.setVisibility(VISIBLE);
        increaseQuantityButton.setOnClickListener(view -> notifyIncrease(listener, basketProduct, view));
        decreaseQuantityButton.setOnClickListener(view -> notifyDecrease(listener, basketProduct, view));
        AccessibilityUtils.setDescriptionRes(getContext(), editButton, R.string.view_info_accessibility_btn_cart_item_edit, basketProduct.getName());
        AccessibilityUtils.setDescriptionRes(getContext(), removeButton, R.string.view_info_accessibility_btn_cart_item_remove, basketProduct.getName());
        // The decrease and increase descriptions pass the total one base cost lower and one
        // higher: baseCost 4.5 with totalCost 9.0 gives 4.5 and 13.5.
        AccessibilityUtils.setDescriptionRes(getContext(), decreaseQuantityButton, R.string.view_info_accessibility_decrease_quantity_basket_product, basketProduct.getName(), basketProduct.totalCost - basketProduct.baseCost);
        AccessibilityUtils.setDescriptionRes(getContext(), increaseQuantityButton, R.string.view_info_accessibility_increase_quantity_basket_product, basketProduct.getName(), basketProduct.totalCost + basketProduct.baseCost);
        // With no menu product the URL loaded is null, so the placeholder is shown; it is also
        // shown while loading and on error.
        Picasso.with(getContext()).load(product != null ? ProductUtils.productImageUrl(product) : null)
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(imageView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the layout's children are inflated; bind relies on these fields and fails on
        // null views if called earlier.
        productNameView = findViewById(R.id.basket_item_view_product_name);
        optionsView = findViewById(R.id.basket_item_view_options);
        specialInstructionsView = findViewById(R.id.basket_item_special_instructions);
        priceView = findViewById(R.id.basket_item_view_price);
        quantityView = findViewById(R.id.basket_item_view_quantity);
        editView = findViewById(R.id.editItemTextView);

        increaseQuantityButton = findViewById(R.id.basket_item_view_increase_quantity);
        decreaseQuantityButton = findViewById(R.id.basket_item_view_decrease_quantity);

        imageView = findViewById(R.id.basket_item_view_image);
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Replaces the field without refreshing the views, and changes which pending description
     * updateOptions will accept.
     */
    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    /**
     * Replaces the product without refreshing the image or the quantity controls.
     */
    public void setProduct(Product product) {
        this.product = product;
    }
}
