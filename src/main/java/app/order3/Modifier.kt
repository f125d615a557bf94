/*
 * Searches a product modifier's tree of modifier categories for the first category or modifier
 * that a predicate accepts. The search covers either only the direct categories or, when
 * recursive, nested ones depth-first. It also answers simple questions about metadata and
 * selections.
 */
package app.order3

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

fun ProductModifier.findModifierCategory(recursively: Boolean, predicate: (ProductModifierCategory) -> Boolean): ProductModifierCategory? {
    // Each category is tested before descending into it, so a match at a shallower level wins over
    // its children.
    modifierCategories?.forEach { category ->
        if (predicate(category)) return category
        if (recursively) {
            val result = category.findCategory(recursively, predicate)
            if (result !== null) return result
        }
    }
    return null
}

fun ProductModifier.findModifier(recursively: Boolean, predicate: (ProductModifier) -> Boolean): ProductModifier? {
    // The modifier itself is tested first, so it is returned even if a nested modifier also
    // matches.
    if (predicate(this)) return this
    return modifierCategories?.findModifierIn(recursively, predicate)
}

fun ProductModifier.hasMetaData(metadata: ProductMetaData): Boolean {
    return metaDataList?.contains(metadata) ?: false
}

fun ProductModifier.hasSelectedModifiers(): Boolean {
    // Null category or selection lists count as empty, so this is true only if some category has a
    // selection.
    return modifierCategories.orEmpty().any { !it.selectedModifiers.orEmpty().isEmpty() }
}
