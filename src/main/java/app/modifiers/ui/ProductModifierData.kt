/*
 * Immutable data for one product modifier row: display text, cost, selection and arrow flags, and
 * the ProductModifier with its category. Defaults are cost 0.0, enabled true, empty calories and
 * images, and a fresh ModifiersExtraInfo.
 */
package app.modifiers.ui

import app.talletra.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

data class ProductModifierData(
    val title: String,
    val subTitle: String,
    val cost: Double = 0.0,
    val isSelected: Boolean,
    val showNestedArrow: Boolean,
    val showCustomizeArrow: Boolean,
    val isSingleChoice: Boolean,
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val enabled: Boolean = true,
    val calories: String = "",
    val isDisabled: Boolean = false,
    val isNotSelectedItem: Boolean = false,
    val images: Map<String, String> = emptyMap(),
    val hasNestedRequiredIssues: Boolean = false,
    val extraInfo: ModifiersExtraInfo = ModifiersExtraInfo()
)
