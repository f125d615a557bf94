/*
 * Binds a product summary row whose root is a ConstraintLayout. inflate builds it from
 * row_product_summary_view and hands it to bind. bind resolves the divider, cost, name, quantity
 * selector, and talleTra with its container, and also exposes the root as productLayout. Lookups
 * run in order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. Only bind calls the private constructor, and it does so only after every
 * lookup returned a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductSummaryRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView dottedDivider;

    public final TextView productCost;

    /**
     * Never looked up: bind assigns the root here, so this is the same object that getRoot()
     * returns.
     */
    public final ConstraintLayout productLayout;

    public final DrabeLioTextView talleTra;

    /**
     * talleTra and talleTraContainer are looked up separately, so the layout must contain both ids
     * for bind to succeed.
     */
    public final LinearLayout talleTraContainer;

    public final DrabeLioTextView productName;

    public final ToolkitQuantitySelectorView quantitySelector;

    /**
     * Private and called only from bind, in parameter order. talleTra and productName share a
     * type, so swapping them would compile and bind the wrong views.
     */
    private ProductSummaryRowBinding(ConstraintLayout rootView, ImageView dottedDivider,
            TextView productCost, ConstraintLayout productLayout, DrabeLioTextView talleTra,
            LinearLayout talleTraContainer, DrabeLioTextView productName,
            ToolkitQuantitySelectorView quantitySelector) {
        this.rootView = rootView;
        this.dottedDivider = dottedDivider;
        this.productCost = productCost;
        this.productLayout = productLayout;
        this.talleTra = talleTra;
        this.talleTraContainer = talleTraContainer;
        this.productName = productName;
        this.quantitySelector = quantitySelector;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only supplies layout params, then adds the row
     * explicitly. parent must be non-null when attachToParent is true.
     */
    public static ProductSummaryRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_product_summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if R.id.productName is missing, the two lookups before the root cast and the two
     * after it succeed, id stays at R.id.productName, the block breaks, and the message names that
     * id.
     */
    public static ProductSummaryRowBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dotted_divider;
            ImageView dottedDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dottedDivider == null) {
                break missingId;
            }

            id = R.id.productCost;
            TextView productCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productCost == null) {
                break missingId;
            }

            // productLayout is the root itself, not a lookup, so it has no id check. This cast
            // runs before the later lookups, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when talleTra or later ids are absent.
            ConstraintLayout productLayout = (ConstraintLayout) rootView;

            id = R.id.talleTra;
            DrabeLioTextView talleTra = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (talleTra == null) {
                break missingId;
            }

            id = R.id.talleTraContainer;
            LinearLayout talleTraContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (talleTraContainer == null) {
                break missingId;
            }

            id = R.id.productName;
            DrabeLioTextView productName = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            // The id is quantity_selector with an underscore, a separate resource from
            // R.id.quantitySelector, so this row's layout must use that exact id.
            id = R.id.quantity_selector;
            ToolkitQuantitySelectorView quantitySelector = (ToolkitQuantitySelectorView) ViewBindings.findChildViewById(rootView, id);
            if (quantitySelector == null) {
                break missingId;
            }

            // rootView is cast again here; this cannot fail, because the earlier productLayout
            // cast on the same object already succeeded.
            return new ProductSummaryRowBinding((ConstraintLayout) rootView, dottedDivider,
                    productCost, productLayout, talleTra, talleTraContainer,
                    productName, quantitySelector);
        }
        // Reached only through a break, with id still holding the lookup that found no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
