/*
 * Shows the current basket as a list with a single section, reading the products from the
 * AppSession basket every time they are needed. When the basket has products, each row is a
 * product holder bound to its product, the row listener and the coroutine scope. When the basket
 * is empty, the section still reports one row, which gets a holder built with the navigate-to-menu
 * callback. The section has no footers.
 */
package app.basket.args

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.holder.BasketProductViewHolder
import app.basket.holder.MenuButtonViewHolder
import app.store.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import kotlinx.coroutines.CoroutineScope
import sections.SectionPosition
import sections.SectionedAdapter

class BasketSectionAdapter(
    private var activity: Activity,
    private val basketViewListener: BasketProductListener,
    private val navigateToMenuCallback: () -> Unit,
    private val scope: CoroutineScope
) : SectionedAdapter() {
    override fun computeSectionCount() = 1

    /**
     * With 3 products this gives 3 rows; with none it gives 1, so the empty-basket row can be
     * shown.
     */
    override fun getSectionItemCount(sectionIndex: Int) = products.size.coerceAtLeast(1)

    /**
     * The type depends on the whole basket, not on the position, so every row in one pass shares
     * the same type.
     */
    override fun getItemType(indexPath: SectionPosition?) = when (products.isNotEmpty()) {
        true -> ViewType.PRODUCT_TYPE.ordinal
        false -> ViewType.NO_PRODUCTS.ordinal
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ViewType.NO_PRODUCTS.ordinal -> MenuButtonViewHolder.create(parent, navigateToMenuCallback)
        else -> BasketProductViewHolder(parent)
    }

    override fun bindSectionItem(
        viewHolder: RecyclerView.ViewHolder?,
        indexPath: SectionPosition
    ) {
        if (viewHolder is BasketProductViewHolder) {
            // Only product holders bind here. itemPosition stays below products.size because rows
            // equal products.size when the basket is non-empty.
            val basketProduct = products[indexPath.itemPosition]
            viewHolder.bind(basketProduct, basketViewListener, false, scope)
        }
    }

    override fun getSectionFooterCount(sectionIndex: Int) =
        SectionedAdapter.NO_FOOTERS

    /**
     * Nothing to bind, since the section declares no footers.
     */
    override fun bindSectionFooter(viewHolder: RecyclerView.ViewHolder?, sectionIndex: Int) {

    }

    private enum class ViewType {
        PRODUCT_TYPE,
        NO_PRODUCTS,
    }

    /**
     * Computed on every access rather than stored, so a null basket reads as empty and counts
     * follow the session's basket as it changes.
     */
    val products: List<BasketProduct>
        get() {
            val currentBasket = AppSession.getInstance().basket
            return currentBasket?.products ?: emptyList()
        }
}
