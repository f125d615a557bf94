package app.order3

import android.content.Context
import app.talletra.ProductLayoutFlags
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

/**
 * The result is the largest quantity this modifier may be set to, or Int.MAX_VALUE when quantities
 * are unsupported or no limit is set.
 */
fun ProductModifierCategory.maxQuantityFor(modifier: ProductModifier): Int {
    if (!supportsQuantities()) return Int.MAX_VALUE
    val currentSelectedQuantity = getSelectedQuantity(modifier)
    val totalSelected = selectedModifiers.sumOf { it.quantity }
    val effectiveChoiceLimit = maxChoiceQuantity.takeIf { it > 0 } ?: Int.MAX_VALUE
    val effectiveAggregateLimit = maxAggregateQuantity.takeIf { it > 0 }?.let {
        val remainingAggregate = (it - totalSelected).coerceAtLeast(0)
        // The modifier keeps its own current quantity plus whatever the category total has left.
        // For example, with an aggregate limit of 5, a total of 4 and this modifier at 1, the
        // result is 1 + 1 = 2. When the total already exceeds the limit, the remainder is clamped
        // to 0, so the current quantity is still allowed.
        currentSelectedQuantity + remainingAggregate
    } ?: Int.MAX_VALUE

    // A limit of 0 or less counts as unset (Int.MAX_VALUE), so the result is the smaller of the
    // limits that are set.
    return when {
        effectiveChoiceLimit != Int.MAX_VALUE && effectiveAggregateLimit != Int.MAX_VALUE ->
            minOf(effectiveChoiceLimit, effectiveAggregateLimit)

        effectiveChoiceLimit != Int.MAX_VALUE -> effectiveChoiceLimit
        effectiveAggregateLimit != Int.MAX_VALUE -> effectiveAggregateLimit
        else -> Int.MAX_VALUE
    }
}

/**
 * Total price of all selected modifiers in this category.
 *
 * Use when you have one category; use [totalPrice] (extension on List) for a list of categories.
 */
fun ProductModifierCategory.totalSelectedPrice(): Double {
    return selectedModifiers.sumOf { it.totalPrice }
}

/**
 * Total price of the selected modifiers across all categories in this list.
 */
fun List<ProductModifierCategory>.totalPrice(): Double {
    return sumOf { it.totalSelectedPrice() }
}

fun ProductModifierCategory.getSelectionState(
    isSelected: Boolean,
    isDisabled: Boolean
): MaxQuantityCheckResult {
    // A maxSelects of 0 or less means the number of distinct selections is unlimited. The
    // aggregate limit only applies when the category supports quantities.
    val maxSelectsReached = maxSelects > 0 && selectedModifiers.size >= maxSelects
    val maxAggregateReached = if (supportsQuantities() && maxAggregateQuantity > 0) {
        selectedModifiers.sumOf { it.quantity } >= maxAggregateQuantity
    } else {
        false
    }
    val isMaxQuantityReached = maxSelectsReached || maxAggregateReached

    val isSelectable = when {
        // Single choice groups with more than 1 option (Radio Button style): only the aggregate limit counts
        maxSelects == 1 && modifiers.size > 1 -> {
            !maxAggregateReached || isSelected || isDisabled
        }
        // General Case (Checkbox/Stepper style)
        else -> {
            !maxSelectsReached && !maxAggregateReached || isSelected || isDisabled
        }
    }
    return MaxQuantityCheckResult(
        isMaxQuantityReached = isMaxQuantityReached,
        shouldDisableCard = isSelectable.not()
    )
}

/**
 * Finds a category matching [predicate], starting with the receiver and then checking nested modifier categories.
 */
fun ProductModifierCategory.findCategory(
    recursively: Boolean,
    predicate: (ProductModifierCategory) -> Boolean,
): ProductModifierCategory? {
    if (predicate(this)) return this
    // A null modifiers list yields null. The first modifier, in order, whose subtree matches wins.
    return modifiers?.firstNotNullOfOrNull { it.findModifierCategory(recursively, predicate) }
}

/**
 * Finds a category matching [predicate], first checking each category of the list and then, when [recursively] is
 * set, its nested modifier categories.
 */
fun List<ProductModifierCategory>.findCategoryIn(
    recursively: Boolean = true,
    predicate: (ProductModifierCategory) -> Boolean,
): ProductModifierCategory? {
    for (category in this) {
        // Each category and its whole nested tree are searched before the next category. So a
        // nested match in an earlier category wins over a direct match in a later one.
        val match = if (predicate(category)) {
            category
        } else {
            // When not recursive, only the list's own categories are tested.
            if (!recursively) continue
            category.findCategory(recursively, predicate)
        }
        if (match != null) return match
    }
    return null
}

/**
 * Finds a modifier with matching [modifierId] in this category's modifiers, also walking into any nested
 * subcategories. Returns null when no match is found.
 */
fun ProductModifierCategory.findModifierById(
    modifierId: Long,
): ProductModifier? = findModifier { it.modifierId == modifierId }

/**
 * Finds a modifier matching [predicate], first checking each of this category's direct modifiers and then, when
 * [recursively] is set, that modifier's nested modifier categories.
 */
fun ProductModifierCategory.findModifier(
    recursively: Boolean = true,
    predicate: (ProductModifier) -> Boolean,
): ProductModifier? {
    modifiers?.forEach { modifier ->
        if (predicate(modifier)) return modifier
        if (recursively) {
            // The search is depth-first, so a match nested under an earlier modifier wins over a
            // later direct sibling.
            modifier.findModifier(recursively, predicate)?.let { return it }
        }
    }
    return null
}

fun List<ProductModifierCategory>.findModifierIn(
    recursively: Boolean = true,
    predicate: (ProductModifier) -> Boolean,
): ProductModifier? {
    for (category in this) {
        category.findModifier(recursively, predicate)?.let { return it }
    }
    return null
}

/**
 * Finds the category that directly contains a modifier with the given [modifierId], searching the categories of
 * this list and their nested categories.
 */
fun List<ProductModifierCategory>.findCategoryByModifierId(modifierId: Long): ProductModifierCategory? {
    // findModifier(false) only tests direct modifiers, so the category returned is the modifier's
    // immediate parent, wherever it sits in the tree.
    return findCategoryIn { category -> category.findModifier(false) { it.modifierId == modifierId } != null }
}

/**
 * Collects the flattened list of selected modifiers for this category, including any selections made within nested
 * subcategories. The result preserves the tree order and emits a top-level modifier followed by its children.
 * Modifiers without any selections are ignored.
 */
fun ProductModifierCategory.collectSelections(): List<ProductModifierSelected> {
    val results = mutableListOf<ProductModifierSelected>()
    // Each modifierId is emitted at most once per call, because visited.add returns false for an
    // id already taken. Recursive calls keep their own sets.
    val visited = mutableSetOf<Long>()

    // For single choice categories only the first selected modifier is considered
    val isSingleChoice = this.isSingleChoice()
    val restrictedModifierId = if (isSingleChoice) {
        this.selectedModifiers.firstOrNull()?.productModifier?.modifierId
    } else null

    val categoryMetaDataList = this.metaDataList ?: emptyList()
    // In this mode a modifier with subcategories is emitted as a synthetic quantity-1 entry
    // followed by its children's selections, instead of its stored selection.
    val siblingsMode = categoryMetaDataList.any { it == ProductLayoutFlags.childrenAsSiblings }

    if (siblingsMode) {
        modifiers?.forEach { modifier ->
            val siblingCategories = modifier.modifierCategories
            if (!siblingCategories.isNullOrEmpty()) {
                val siblingSelections = mutableListOf<ProductModifierSelected>()
                siblingCategories.forEach { subCategory ->
                    val subMeta = subCategory.metaDataList ?: emptyList()
                    if (subMeta.any { it == ProductLayoutFlags.childrenAsSiblings }) {
                        siblingSelections.addAll(subCategory.collectSelections())
                    } else {
                        subCategory.modifiers?.forEach { subModifier ->
                            if (subCategory.isSelected(subModifier)) {
                                val match = subCategory.selectedModifiers.firstOrNull { it.productModifier.modifierId == subModifier.modifierId }
                                if (match != null && visited.add(subModifier.modifierId)) {
                                    // First, add this modifier itself
                                    siblingSelections.add(match)
                                    // Then, recursively add its nested selections
                                    subModifier.modifierCategories?.forEach { nestedCategory ->
                                        val nestedMeta = nestedCategory.metaDataList ?: emptyList()
                                        if (nestedMeta.any { it == ProductLayoutFlags.childrenAsSiblings }) {
                                            siblingSelections.addAll(nestedCategory.collectSelections())
                                        } else {
                                            nestedCategory.modifiers?.forEach { nestedModifier ->
                                                if (nestedCategory.isSelected(nestedModifier)) {
                                                    val nestedMatch = nestedCategory.selectedModifiers.firstOrNull { sel -> sel.productModifier.modifierId == nestedModifier.modifierId }
                                                    if (nestedMatch != null && visited.add(nestedModifier.modifierId)) {
                                                        siblingSelections.add(nestedMatch)
                                                        nestedModifier.modifierCategories?.forEach { deeperCategory ->
                                                            siblingSelections.addAll(deeperCategory.collectSelections())
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A parent with no selections below it is not emitted here, even when it is itself
                // selected.
                if (siblingSelections.isNotEmpty() && modifier.modifierId !in visited) {
                    val parentSelected = this.isSelected(modifier)

                    if (parentSelected) {
                        // Parent itself selected - always add
                        results.add(ProductModifierSelected(modifier, 1))
                        visited.add(modifier.modifierId)
                        results.addAll(siblingSelections)
                    } else {
                        // Parent not selected - include it unless all nested selections are defaults
                        if (!siblingSelections.areAllDefault()) {
                            results.add(ProductModifierSelected(modifier, 1))
                            visited.add(modifier.modifierId)
                            results.addAll(siblingSelections)
                        }
                    }
                }
                // This skips the plain-selection branch below, so modifiers that have
                // subcategories never use their stored selection in sibling mode.
                return@forEach
            }

            // Modifiers without subcategories keep their stored selection, including its quantity.
            if (this.isSelected(modifier)) {
                val selection = selectedModifiers.firstOrNull { selected ->
                    selected.productModifier.modifierId == modifier.modifierId
                }
                if (selection != null && visited.add(modifier.modifierId)) {
                    results += selection

                    modifier.modifierCategories?.forEach { nestedCategory ->
                        val nestedMeta = nestedCategory.metaDataList ?: emptyList()

                        if (nestedMeta.any { it == ProductLayoutFlags.childrenAsSiblings }) {
                            results += nestedCategory.collectSelections()
                        } else {
                            nestedCategory.modifiers?.forEach { nestedModifier ->
                                if (nestedCategory.isSelected(nestedModifier)) {
                                    val match = nestedCategory.selectedModifiers.firstOrNull { sel ->
                                        sel.productModifier.modifierId == nestedModifier.modifierId
                                    }
                                    if (match != null && visited.add(nestedModifier.modifierId)) {
                                        results += match
                                        // still recurse further if nested children exist
                                        nestedModifier.modifierCategories?.forEach { deeperCategory ->
                                            results += deeperCategory.collectSelections()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return results
    }

    modifiers?.forEach { modifier ->
        // Skip if this modifier doesn't match the restriction for single choice
        if (isSingleChoice && restrictedModifierId != null && modifier.modifierId != restrictedModifierId) {
            return@forEach
        }

        val isSelected = this.isSelected(modifier)
        val nestedSelections = mutableListOf<ProductModifierSelected>()

        // Always gather nested selections found within this modifier's subcategories
        modifier.modifierCategories?.forEach { nestedCategory ->
            nestedSelections += nestedCategory.collectSelections()
        }

        if (isSelected) {
            // This modifier itself is selected
            val selection = selectedModifiers.firstOrNull { selected ->
                selected.productModifier.modifierId == modifier.modifierId
            }

            // With firstChoiceOnly, a selected modifier whose required subcategories are empty is
            // not emitted in this position, and neither are its nested selections.
            val firstChoiceOnlyCheck = if (categoryMetaDataList.any { it == ProductLayoutFlags.firstChoiceOnly }) {
                modifier.hasSatisfiedNestedCategories()
            } else true

            if (selection != null && firstChoiceOnlyCheck && visited.add(modifier.modifierId)) {
                results += selection
                results += nestedSelections
            }
        } else {
            // This modifier itself is NOT selected

            val isRenderChildrenSibling = this.hasMetaData(ProductLayoutFlags.childrenAsSiblingsV2) ||
                                         this.hasMetaData(ProductLayoutFlags.renderChildrenSibling)

            if (isRenderChildrenSibling) {
                // Render children as siblings mode:
                // Include parent if it has selected children
                if (nestedSelections.isNotEmpty() && visited.add(modifier.modifierId)) {
                    // An unselected parent is emitted as a synthetic entry with quantity 1, so its
                    // name precedes its children.
                    results += ProductModifierSelected(modifier, 1)
                    results += nestedSelections
                }
            } else {
                // Standard mode with firstChoiceOnly check: required nested categories must have selections
                val firstChoiceOnlyCheck = categoryMetaDataList.any { it == ProductLayoutFlags.firstChoiceOnly }

                if (nestedSelections.isNotEmpty() &&
                    (!firstChoiceOnlyCheck || modifier.hasSatisfiedNestedCategories()) &&
                    visited.add(modifier.modifierId)
                ) {
                    results += ProductModifierSelected(modifier, 1)
                    results += nestedSelections
                }
            }
        }
    }

    // Include any selections that do not map to a modifier collected on this level
    selectedModifiers.forEach { selection ->
        if ((restrictedModifierId == null || selection.productModifier.modifierId == restrictedModifierId) &&
            visited.add(selection.productModifier.modifierId)) {
            results += selection
        }
    }

    return results
}

fun List<ProductModifierCategory>.getSelectedModifierNames(): List<String>{
    val modifierNames = mutableListOf<String>()

    this.forEach { modifierCategory ->
        val meta = modifierCategory.metaDataList ?: emptyList()
        // Sibling-layout categories go through collectSelections, so synthetic parent entries
        // appear in the name list too.
        if (meta.any { it == ProductLayoutFlags.childrenAsSiblings } ||
            meta.any { it == ProductLayoutFlags.childrenAsSiblingsV2 } ||
            meta.any { it == ProductLayoutFlags.renderChildrenSibling }) {
            modifierCategory.collectSelections().forEach { selection ->
                modifierNames.add(selection.productModifier.name)
            }
        } else {
            modifierCategory.getAllSelectedModifiers(true).forEach { selection ->
                modifierNames.add(selection.productModifier.name)
            }
        }
    }

    return modifierNames
}


/**
 * Describes the selection constraints (min/max, exact count) for this category,
 * or null when the category does not impose any limits worth displaying.
 */
fun ProductModifierCategory.describeSelectionLimits(context: Context): String? {
    // Aggregate quantities take precedence over select counts whenever they are above 0.
    val resolvedMin = minAggregateQuantity.takeIf { it > 0 } ?: minSelects
    val resolvedMax = maxAggregateQuantity.takeIf { it > 0 } ?: maxSelects
    val choiceLimit = maxChoiceQuantity

    // Skip showing limits when there are no real constraints
    val required = isRequired()
    if (!required) {
        // For optional categories, min 0 with max 1 shows nothing, and min 0 with max 3 shows the
        // "choose up to 3" text. Other optional combinations fall through to the checks below.
        if (resolvedMin == 0 && resolvedMax == 1) return null
        if (resolvedMin == 0 && resolvedMax > 1) return context.getString(R.string.modifier_choose_up_to, resolvedMax)
    }

    return when {
        // This is checked first, so a single-choice category, mandatory ones allowing one choice
        // included, gets the choose-one text.
        isSingleChoice() -> context.getString(R.string.product_modifier_category_choose_one_text)
        required && resolvedMin == 1 && resolvedMax > 1 -> context.getString(R.string.modifier_choose_range, 1, resolvedMax)
        required && resolvedMin > 1 && resolvedMin == resolvedMax -> context.getString(R.string.modifier_choose_exact, resolvedMin)
        // The upper bound is exclusive here. An equal min and max is handled by the exact-count
        // case above.
        required && resolvedMin in 2..< resolvedMax -> context.getString(R.string.modifier_choose_range, resolvedMin, resolvedMax)
        // The per-choice limit is shown only when no overall maximum is set.
        required && choiceLimit > 0 && resolvedMax == 0 -> context.getString(R.string.modifier_choose_up_to, choiceLimit)
        else -> null
    }
}

fun ProductModifierCategory.getChooseLabel(): String {
    // The larger of the two minimums is used. Anything at 1 or below shows "Choose 1".
    val chooseCount = minAggregateQuantity.coerceAtLeast(minSelects)
    return if (chooseCount > 1) "Choose $chooseCount" else "Choose 1"
}

fun ProductModifierCategory.getSelectedQuantity(modifier: ProductModifier): Int {
    // This matches by ProductModifier equality, not by modifierId, and returns 0 when the modifier
    // is not selected.
    return selectedModifiers.firstOrNull { it.productModifier == modifier }?.quantity ?: 0
}

fun ProductModifierCategory.hasMetaData(metadata: ProductMetaData): Boolean{
    // A null metadata list counts as not present.
    return metaDataList?.contains(metadata) == true
}

private fun ProductModifier.hasSatisfiedNestedCategories(): Boolean {
    // No subcategories means satisfied. Optional subcategories are ignored, and a required one
    // needs only a single selection, not its full minimum.
    return modifierCategories?.all { category ->
        if (!category.isRequired()) true
        else category.selectedModifiers.isNotEmpty()
    } ?: true
}

private fun List<ProductModifierSelected>.areAllDefault(): Boolean {
    return isNotEmpty() && this.all { it.productModifier.isDefault }
}

fun ProductModifierCategory.isRequired() = isMandatory || minSelects >= 1

fun ProductModifierCategory.isSingleChoice(): Boolean {
    // A mandatory category is single-choice unless it allows more than one choice. A maxSelects of
    // 1 with only one option does not make it single-choice.
    return (maxSelects == 1 && modifiers.size > 1) || (isMandatory && maxSelects == 1)
}

fun ProductModifierCategory.supportsQuantities(): Boolean {
    return supportsChoiceQuantities
}

fun ProductModifierCategory.isMinimumSatisfied(): Boolean {
    // The aggregate minimum replaces the select-count rule when it is set. For example, a minimum
    // of 3 is met by quantities 2 and 1. A minSelects of 0 or less needs no selection.
    return if (minAggregateQuantity > 0) {
        selectedModifiers.sumOf { it.quantity } >= minAggregateQuantity
    } else {
        minSelects <= 0 || selectedModifiers.size >= minSelects
    }
}

/**
 * The selections made inside the nested categories of this category's modifiers, in tree order.
 */
fun ProductModifierCategory.nestedSelectedModifiers(): List<ProductModifierSelected> =
    modifiers.orEmpty()
        .flatMap { it.modifierCategories.orEmpty() }
        .flatMap { it.collectSelections() }
