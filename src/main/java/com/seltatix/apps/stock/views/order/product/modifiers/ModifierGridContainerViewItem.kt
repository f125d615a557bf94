/*
 * Groups child view items in a list, with last-container, first-choice-only and
 * accordion-collapsed flags that all default to false.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

class ModifierGridContainerViewItem(
    val gridItems: List<ProductDetailsViewItem>,
    val isLastContainer: Boolean = false,
    val isDisplayFirstChoiceOnly: Boolean = false,
    val isAccordionCollapsed: Boolean = false,

    ) : ProductDetailsViewItem() {
    companion object
}
