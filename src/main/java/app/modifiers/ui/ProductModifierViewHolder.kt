package app.modifiers.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsActions
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

/**
 * Base ViewHolder for all product modifier views
 * Provides common interface for binding different item types
 */
abstract class ProductModifierViewHolder<T : ProductDetailsViewItem>(
    view: View
) : RecyclerView.ViewHolder(view) {
    
    /**
     * Bind the view item to the ViewHolder
     * @param viewItem The view item to bind
     * @param listener The modifier action listener
     * @param position The adapter position
     */
    open fun bind(
        viewItem: T,
        listener: ProductDetailsActions,
        position: Int
    ) {
    }
    
    /**
     * Generic binding method used by the adapter
     */
    @Suppress("UNCHECKED_CAST")
    fun internalBind(
        viewItem: ProductDetailsViewItem,
        listener: ProductDetailsActions,
        position: Int,
        isLast: Boolean = false
    ) {
        // T is erased, so this cast never fails here. A mismatched item type throws
        // ClassCastException only when the subclass's bind receives it.
        bind(viewItem as T, listener, position)
    }
}
