/*
 * Groups child view items in a list, with no extra flags.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

class ModifierSimpleContainerViewItem(
    val gridItems: List<ProductDetailsViewItem>
) : ProductDetailsViewItem() {
    companion object
}
