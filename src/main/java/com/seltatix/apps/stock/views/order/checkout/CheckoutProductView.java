/*
 * Renders one basket line: its name, chosen options, total price, quantity and product image.
 * Child views are looked up in onFinishInflate, so bind only works on a view inflated from a
 * layout. bind resolves the catalogue Product through the Menu2 singleton and fills the text
 * fields at once. The options line is filled later through a coroutine callback, which is dropped
 * if the view has since been bound to another basket item. The getters and setters expose the last
 * bound items without redrawing anything.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.squareup.picasso.Picasso;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Product;

import app.database.migration.FormatUtils;
import app.order3.ProductDescriptionKt;
import app.order3.ProductUtils;
import app.store.Menu2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public class CheckoutProductView extends ConstraintLayout {
    TextView nameView;
    TextView optionsView;
    TextView priceView;
    TextView amountView;
    ImageView imageView;
    BasketProduct basketProduct;
    Product product;

    public CheckoutProductView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void bind(BasketProduct basketProduct, CoroutineScope scope) {
        this.basketProduct = basketProduct;
        // The lookup is by productId in Menu2's products-by-id map, and the basketProduct field is
        // already replaced even if this lookup finds nothing.
        this.product = Menu2.getInstance().getProductsById().get(basketProduct.productId);
        // With no matching product the method stops here, so every child view keeps showing
        // whatever an earlier bind put there.
        if (this.product == null) {
            return;
        }
        nameView.setText(basketProduct.getName());
        // Cleared first so a reused view doesn't show another item's options while the new
        // description is being produced.
        optionsView.setText("");
        // deliverDescription receives the scope and reports its text through updateOptionsText,
        // possibly after bind has returned.
        ProductDescriptionKt.deliverDescription(basketProduct, scope, (s) -> updateOptionsText(basketProduct, s));
        // The total cost is formatted to two decimal places and inserted into the
        // productListInfoCost format string.
        priceView.setText(String.format(getContext().getString(R.string.productListInfoCost), FormatUtils.formatDecimal(basketProduct.totalCost, 2)));
        amountView.setText(String.format(getContext().getString(R.string.productListQty), basketProduct.quantity));
        Picasso.with(getContext())
                .load(ProductUtils.productImageUrl(product))
                .placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
                .into(imageView);
    }

    /**
     * Returns Unit.INSTANCE to fit the Kotlin function type of the callback. The identity check
     * discards text meant for an item this view no longer shows, e.g. when bind ran again for
     * another basket product before the first description arrived.
     */
    private Unit updateOptionsText(BasketProduct basketProduct, String text) {
        if (this.basketProduct == basketProduct) {
            this.optionsView.setText(text);
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.checkout_item_view_product_name);
        optionsView = findViewById(R.id.checkout_item_view_product_options);
        priceView = findViewById(R.id.checkout_item_view_price);
        amountView = findViewById(R.id.checkout_item_view_amount);
        imageView = findViewById(R.id.checkout_item_view_image);
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * The setters only replace the stored references and, unlike bind, refresh no child view.
     */
    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

}
