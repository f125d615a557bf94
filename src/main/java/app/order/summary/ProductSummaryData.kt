/*
 * Holds the values a summary row is drawn from, and the adapter compares them field by field to
 * decide on a redraw.
 */
package app.order.summary

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

/**
 * Only the name, isUpdate, cost and calories have no defaults.
 */
data class ProductSummaryData(
    val productName: String,
    val quantity: Int = 1,
    val hasDynamicCostAndCalories: Boolean = true,
    val isUpdate: Boolean,
    val isAddButtonEnabled: Boolean = false,
    val isQuantityChangeEnabled: Boolean = false,
    val productCost: Double,
    val productCalories: Int,
    val selectedModifiers: List<ProductModifierSelected> = emptyList(),
    val shouldHideDivider: Boolean = false,
    val hasOptionGroups: Boolean = true,
)
