package app.talletra

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

/**
 * Builds ProductDetailsViewItem lists for modifier categories.
 */
object ProductDetailsItemBuilder {

    /**
     * Creates list of ProductDetailsViewItem for a single category.
     */
    fun createViewItems(
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        // A category whose metaDataList is null is treated as having no layout flags, so neither
        // sibling flag counts as set.
        val metaDataList = category.metaDataList ?: emptyList()
        val isDisplayChildrenAsSiblings =
            metaDataList.contains(ProductLayoutFlags.childrenAsSiblings)
        val isDisplayChildrenAsSiblingsV2 =
            metaDataList.contains(ProductLayoutFlags.childrenAsSiblingsV2)

        return category.buildCategoryItems(extraInfo)
    }

    /**
     * Creates list of ProductDetailsViewItem for multiple categories.
     */
    fun createViewItemsForCategories(
        categories: List<ProductModifierCategory>,
        extraInfo: ModifiersExtraInfo
    ): List<ProductDetailsViewItem> {
        categories.forEachIndexed { index, category ->
            // Safely handle null metadata - treat as empty list
            val metaDataList = category.metaDataList ?: emptyList()
        }
        // Every category is built with the same extraInfo instance. An empty list is passed
        // through to buildCategoriesItems unchanged.
        return buildCategoriesItems(categories, extraInfo)
    }
}
