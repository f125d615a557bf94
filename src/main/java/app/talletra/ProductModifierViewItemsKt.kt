/*
 * Turns a product's modifier categories into one flat, ordered list of ProductDetailsViewItem rows
 * for a product details screen. Both public entry points end in buildCategoryDetails, either
 * directly or through buildCategoryListItems, which also passes hints from one category to the
 * next. buildCategoryDetails picks a layout from metadata flags: renderChildrenSibling goes to
 * buildSiblingItems, firstChoiceOnly goes to buildBurgerItems, and the childrenAsSiblingsV2,
 * childrenAsSiblings and plain cases use the grid and accordion builders. Nested choices come out
 * as title rows followed by grid or simple containers that wrap NestedModifierViewItem or
 * GenericModifierViewItem rows. A ModifiersExtraInfo is passed down every call, and modified
 * copies carry the layout hints the rows read (grid, title, first/last, previous accordion or grid
 * state), while expansion is read from isCategoryIncluded or accordionStates. No state outlives a
 * call, and each builder returns a new list.
 */
package app.talletra

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.views.order.product.modifiers.AddNextBurgerButtonViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.AllergiesAgreementViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.BurgerQuantitySelectorViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ClearSelectionsButtonViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierGridContainerViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierSimpleContainerViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierTitleViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.NestedModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem
import app.order3.getSelectedQuantity
import app.order3.isRequired
import logging.Logger

/**
 * Extension functions to convert ProductModifierCategory objects into ProductDetailsViewItem lists.
 */

fun ProductModifierCategory.buildCategoryItems(
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    // Goes straight to buildCategoryDetails, so the receiver's own flags choose the layout, and
    // the only previous-category hints are whatever the caller already put in extraInfo.
    return buildCategoryDetails(this, extraInfo)
}

fun buildCategoriesItems(
    categories: List<ProductModifierCategory>,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    // Unlike buildCategoryItems, this path carries the previous category's accordion, expansion
    // and divider state into each next category's extraInfo.
    return buildCategoryListItems(categories, extraInfo)
}

/**
 * Builds the rows for one choice of parentCategory. A choice with nested categories becomes an
 * accordion title, plus one grid container holding all its child categories when it is expanded. A
 * choice without nested categories becomes a single grid-style NestedModifierViewItem under the
 * parent category. Used by the childrenAsSiblings paths of buildCategoryDetails and by
 * buildChildModifierItems.
 */
private fun buildModifierWithChildren(
    modifier: ProductModifier,
    parentCategory: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()

    // Both checks are required, so a choice reporting children but holding a null or empty
    // category list falls to the single-row branch at the end.
    if (modifier.hasChildren() && modifier.modifierCategories?.isNotEmpty() == true) {
        // A throwaway category carries the choice's name to the title row. Zero maximum choices,
        // zero minimum selections and not mandatory make it an optional header rather than a real
        // selection group.
        val syntheticCategory = ProductModifierCategory().apply {
            name = modifier.name
            maxChoiceQuantity = 0
            isMandatory = false
            minSelects = 0
        }

        items.add(
            ModifierTitleViewItem(
                title = modifier.name,
                category = syntheticCategory,
                extraInfo = extraInfo,
                parentCategory = parentCategory
            )
        )

        // The choice's own name is the accordion key, and buildCategoryListItems and
        // buildChildModifierItems use the same name to record expansion. When it is not included,
        // only the title is returned, so a collapsed choice shows no grid and no agreement rows.
        val categoryName = modifier.name
        if (!extraInfo.isCategoryIncluded(categoryName)) {
            return items
        }

        // Child categories that repeat a modifierCategoryId keep only their first occurrence; for
        // example, ids [5, 7, 5] render as [5, 7].
        val distinctCategories = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()

        // Build a single grid holding all child categories
        val gridItems = mutableListOf<ProductDetailsViewItem>()

        // categoryIndex counts positions in the de-duplicated list, so first and last flags follow
        // what is actually shown.
        for ((categoryIndex, childCategory) in distinctCategories.withIndex()) {
            // Allergen agreement groups are detected from the category name and its first choice
            // only. Each of their choices becomes an agreement row added straight to items, so
            // these rows sit between the title and the grid container added at the end.
            if (isAllergenAgreement(childCategory, childCategory.modifiers.firstOrNull())) {
                // Treat allergen agreements as special items outside grid
                childCategory.modifiers?.forEach { childModifier ->
                    items.add(
                        AllergiesAgreementViewItem(
                            category = childCategory,
                            modifier = childModifier,
                            extraInfo = extraInfo,
                            parentCategoryName = modifier.name,
                            parentModifierId = null
                        )
                    )
                }
            } else {
                // Optional child categories give their title isLastNestedModifier true at any
                // position, while required ones below set it only on the final index. Both then
                // add every choice as a grid-style NestedModifierViewItem with isLast false.
                if (!childCategory.isRequired()) {
                    extraInfo.isCategoryIncluded(childCategory.name)
                    val nestedCategoryItems = mutableListOf<ProductDetailsViewItem>()
                    // For example, with three distinct child categories, only index 0 is flagged
                    // first.
                    val isFirstNestedCategory = categoryIndex == 0
                    nestedCategoryItems.add(
                        ModifierTitleViewItem(
                            title = childCategory.name,
                            category = childCategory,
                            extraInfo = extraInfo.copy(
                                isTitleLayout = true,
                                isLastNestedModifier = true,
                                isFirstNestedModifier = isFirstNestedCategory
                            )
                        )
                    )
                    childCategory.modifiers.forEach { childModifier ->
                        val nestedExtraInfo = extraInfo.copy(
                            isGridLayout = true
                        )
                        nestedCategoryItems.add(
                            NestedModifierViewItem(
                                category = childCategory,
                                modifier = childModifier,
                                extraInfo = nestedExtraInfo,
                                isLast = false
                            )
                        )
                    }
                    // The optional category's title and rows join the shared gridItems rather than
                    // items, so every child category ends up inside the one container built below.
                    gridItems.addAll(nestedCategoryItems)
                } else {
                    // With three distinct child categories, index 0 is first and index 2 is last;
                    // a single child category is both.
                    val isFirstNestedCategory = categoryIndex == 0
                    val isLastNestedCategory = categoryIndex == distinctCategories.lastIndex

                    // Add a compact title for nested category inside the grid
                    gridItems.add(
                        ModifierTitleViewItem(
                            title = childCategory.name,
                            category = childCategory,
                            extraInfo = extraInfo.copy(
                                isTitleLayout = true,
                                isLastNestedModifier = isLastNestedCategory,
                                isFirstNestedModifier = isFirstNestedCategory
                            )
                        )
                    )
                    // Add all nested modifiers for this category
                    childCategory.modifiers.forEach { childModifier ->
                        val nestedExtraInfo = extraInfo.copy(
                            isGridLayout = true
                        )
                        gridItems.add(
                            NestedModifierViewItem(
                                category = childCategory,
                                modifier = childModifier,
                                extraInfo = nestedExtraInfo,
                                isLast = false
                            )
                        )
                    }
                }
            }
        }

        // Show clear selections if parent modifier has selections
        val hasSelections = modifier.modifierCategories?.any { category ->
            category.isRequired() && category.selectedModifiers.isNotEmpty()
        } == true

        // hasSelections only looks at required child categories that already hold a selection, and
        // duplicates in the raw list do not change the result. The button is added when the grid
        // has content and the choice is not a default or its parent category is optional. A
        // default choice inside a required parent never gets the button.
        if ((!modifier.isDefault || !parentCategory.isRequired()) && hasSelections && gridItems.isNotEmpty()) {
            gridItems.add(
                ClearSelectionsButtonViewItem(
                    parentCategory = parentCategory,
                    parentModifier = modifier,
                    extraInfo = extraInfo
                )
            )
        }

        // Append a single grid container if we have any items
        if (gridItems.isNotEmpty()) {
            // Each expanded choice contributes exactly one container, always flagged as the last
            // container.
            items.add(
                ModifierGridContainerViewItem(gridItems = gridItems, isLastContainer = true)
            )
        }
    } else {
        // A choice without usable nested categories becomes one grid-style row that belongs to the
        // parent category.
        val gridLayoutExtraInfo = extraInfo.copy(
            isGridLayout = true
        )
        items.add(
            NestedModifierViewItem(
                category = parentCategory,
                modifier = modifier,
                extraInfo = gridLayoutExtraInfo,
                isLast = false
            )
        )
    }

    return items
}

/**
 * Case-insensitive text test: the category name equals a fixed agreement title, or the given
 * choice's name contains one of two fixed phrases. A null modifier leaves only the category name
 * test.
 */
private fun isAllergenAgreement(
    category: ProductModifierCategory,
    modifier: ProductModifier?
): Boolean {
    return category.name.equals("Allergen Notice Agreement", ignoreCase = true) ||
            modifier?.name?.contains("I agree that I've used Red Robin's", ignoreCase = true) == true ||
            modifier?.name?.contains("allergen", ignoreCase = true) == true
}

/**
 * Each metadata entry is compared for equality with the flag constant, and a null metadata list
 * counts as having no flags.
 */
private fun ProductModifierCategory.hasFirstChoiceOnlyFlag(): Boolean =
    metaDataList.orEmpty().any { it == ProductLayoutFlags.firstChoiceOnly }

private fun ProductModifierCategory.hasRenderChildrenSiblingFlag(): Boolean =
    metaDataList.orEmpty().any { it == ProductLayoutFlags.renderChildrenSibling }

/**
 * Returns the rows for one choice of a category. A choice with children that is not disabled, in a
 * childrenAsSiblings category, and not on the nested screen gets its GenericModifierViewItem
 * followed by grid-laid rows for all its nested categories. On the nested screen, a selected
 * choice with children gets its row plus nested rows. Every other choice gets just its
 * GenericModifierViewItem.
 */
private fun buildGenericModifierItems(
    modifier: ProductModifier,
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()
    val isCompactLayout = !category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
    val hasChildrenAsSiblingsFlag = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
    val categoryHasChildrenAsSiblingsV2 = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }
    val modifierHasChildrenAsSiblingsV2 = modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }

    // The disabled test uses != true, so a null modifierAvailability does not block the inline
    // children; only an explicit isDisabled of true does.
    if (hasChildrenAsSiblingsFlag && modifier.hasChildren() && !extraInfo.isNestedScreen &&
        modifier.modifierAvailability?.isDisabled != true
    ) {
        items.add(GenericModifierViewItem(category = category, modifier = modifier, extraInfo = extraInfo))
        val nestedGridExtraInfo = extraInfo.copy(
            isGridLayout = true
        )
        // buildNestedModifierItems flattens all the choice's categories and marks only the very
        // last nested row as last.
        items.addAll(buildNestedModifierItems(modifier.modifierCategories, nestedGridExtraInfo))
        return items
    }

    // On the nested screen, children appear only once the choice is selected in this category, so
    // selecting it adds the nested rows on the next build.
    if (modifier.hasChildren() && category.isSelected(modifier) && extraInfo.isNestedScreen &&
        modifier.modifierAvailability?.isDisabled != true
    ) {
        items.add(GenericModifierViewItem(category = category, modifier = modifier, extraInfo = extraInfo))
        // This branch requires isNestedScreen, so the expression always evaluates to false here,
        // and nested rows on the nested screen do not get the grid flag.
        val nestedGridExtraInfo = extraInfo.copy(
            isGridLayout = hasChildrenAsSiblingsFlag && !extraInfo.isNestedScreen
        )
        items.addAll(buildNestedModifierItems(modifier.modifierCategories, nestedGridExtraInfo))
        return items
    }

    // Whichever way this condition falls, the result is a single GenericModifierViewItem with the
    // incoming extraInfo.
    if (!isCompactLayout && category.isMandatory &&
        !category.isSelected(modifier) && !extraInfo.isNestedScreen
    ) {
        items.add(
            GenericModifierViewItem(category = category, modifier = modifier, extraInfo = extraInfo)
        )
    } else {
        items.add(
            GenericModifierViewItem(category = category, modifier = modifier, extraInfo = extraInfo)
        )
    }
    return items
}

/**
 * Flattens every choice of every given category, in order, into NestedModifierViewItem rows that
 * share one extraInfo. Only the last choice of the last category gets isLast true. For example,
 * categories with 2 and 3 choices give five rows, and only the fifth is marked last. If the final
 * category is empty, no row is marked last.
 */
private fun buildNestedModifierItems(
    modifierCategories: List<ProductModifierCategory>,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()

    for ((index, category) in modifierCategories.withIndex()) {
        val categoryItems = category.modifiers.mapIndexed { modIndex, modifier ->
            val isLastNestedModifier = (index == modifierCategories.lastIndex) && (modIndex == category.modifiers.lastIndex)
            NestedModifierViewItem(
                category = category,
                modifier = modifier,
                extraInfo = extraInfo,
                isLast = isLastNestedModifier
            )
        }
        items.addAll(categoryItems)
    }

    return items
}

/**
 * Chooses the layout for a single category, and the order of the checks is the precedence:
 * renderChildrenSibling, then firstChoiceOnly, then childrenAsSiblingsV2, then childrenAsSiblings
 * when optional, then childrenAsSiblings when required, and finally plain categories, which split
 * by whether they are required.
 */
private fun buildCategoryDetails(
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val hasChildrenAsSiblings = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
    val hasRenderChildrenSibling = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.renderChildrenSibling }
    val hasFirstChoiceOnly = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.firstChoiceOnly }

    // A category carrying both renderChildrenSibling and firstChoiceOnly is built by
    // buildSiblingItems, because this check runs first.
    if (category.hasRenderChildrenSiblingFlag()) return category.buildSiblingItems(extraInfo)
    if (category.hasFirstChoiceOnlyFlag()) return category.buildBurgerItems(extraInfo)

    // childrenAsSiblingsV2 walks each choice. Choices with nested categories get the parent title
    // plus one grid container per nested category, and leaf choices go through
    // buildGenericModifierItems in grid mode.
    return if (category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }) {
        val items = mutableListOf<ProductDetailsViewItem>()

        for ((index, modifier) in category.modifiers.withIndex()) {
            // The first and last flags refer to positions in the category's full choice list,
            // including leaf choices.
            val isFirstModifier = index == 0
            val isLastModifier = index == category.modifiers.lastIndex
            if (modifier.hasChildren() && modifier.modifierCategories?.isNotEmpty() == true) {
                // Check if we need hybrid approach
                val useHybridApproach = modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 } ||
                    category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }

                // Nested categories are de-duplicated by modifierCategoryId before titles and
                // containers are made, so a repeated id yields one container.
                val childCategories = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()
                if (useHybridApproach && childCategories.isNotEmpty()) {
                    val isAccordionRequired = category.isRequired()
                    val isCategoryExpanded = extraInfo.isCategoryIncluded(category.name)

                    // The parent title repeats the category's name for every choice that has
                    // children. It carries the category's expansion, the first flag only on choice
                    // index 0, and previousItemWasGridContainer set for every choice after the
                    // first.
                    val parentTitleItem = ModifierTitleViewItem(
                        title = category.name,
                        category = category,
                        extraInfo = extraInfo.copy(
                            isTitleLayout = false,
                            isAccordionExpanded = isCategoryExpanded,
                            isLastNestedModifier = false,
                            isFirstNestedModifier = isFirstModifier,
                            previousItemWasGridContainer = index > 0
                        )
                    )
                    items.add(parentTitleItem)

                    for (nestedCategory in childCategories) {
                        // First and last are judged against the de-duplicated list, so a lone
                        // nested category is both first and last.
                        val isNestedFirstCategory = childCategories.first() == nestedCategory
                        val isNestedLastCategory = childCategories.last() == nestedCategory
                        // Create a title for the nested category
                        val nestedTitleItem = ModifierTitleViewItem(
                            title = nestedCategory.name,
                            category = nestedCategory,
                            extraInfo = extraInfo.copy(
                                isTitleLayout = true,
                                isLastNestedModifier = isNestedLastCategory,
                                isFirstNestedModifier = isNestedFirstCategory,
                                previousItemWasGridContainer = false
                            )
                        )

                        // Create grid items for this nested category
                        val gridItems = nestedCategory.modifiers.map { nestedModifier ->
                            val nestedExtraInfo = extraInfo.copy(
                                isGridLayout = true
                            )
                            NestedModifierViewItem(
                                category = nestedCategory,
                                modifier = nestedModifier,
                                extraInfo = nestedExtraInfo,
                                isLast = false
                            )
                        }

                        // Create grid container with title + items
                        val isLastChild = childCategories.last() == nestedCategory
                        // Each container holds its nested category's title first, then every
                        // choice of that category as grid rows.
                        val containerItems = mutableListOf<ProductDetailsViewItem>()
                        containerItems.add(nestedTitleItem)
                        containerItems.addAll(gridItems)
                        // The clear button goes only into the last nested category's container,
                        // and only when the parent category is optional and that nested category
                        // is required and already has a selection.
                        val showClearSelections = !category.isRequired() && nestedCategory.isRequired() &&
                            nestedCategory.selectedModifiers.isNotEmpty() && isLastChild
                        if (showClearSelections) {
                            containerItems.add(
                                ClearSelectionsButtonViewItem(
                                    parentCategory = category,
                                    parentModifier = modifier,
                                    extraInfo = extraInfo
                                )
                            )
                        }
                        // A collapsed parent still adds its containers, with isAccordionCollapsed
                        // set, whereas the optional childrenAsSiblings and compact branches below
                        // omit the grid entirely when collapsed.
                        val isParentExpanded = extraInfo.isCategoryIncluded(category.name)
                        // isLastContainer is true only for the last nested category of the
                        // category's last choice. For example, with 2 choices each having 2 nested
                        // categories, only the fourth container is last.
                        val gridContainer = ModifierGridContainerViewItem(
                            gridItems = containerItems,
                            isLastContainer = isLastChild && isLastModifier,
                            isAccordionCollapsed = !isParentExpanded
                        )
                        items.add(gridContainer)
                    }
                } else {
                    val modifierWithChildrenItems = buildModifierWithChildren(
                        modifier = modifier,
                        parentCategory = category,
                        extraInfo = extraInfo
                    )
                    items.addAll(modifierWithChildrenItems)
                }
            } else {

                // Leaf choices under the V2 flag are built as grid-laid generic rows under the
                // category itself.
                val gridLayoutExtraInfo = extraInfo.copy(
                    isGridLayout = true
                )
                val genericItems = buildGenericModifierItems(
                    modifier = modifier,
                    category = category,
                    extraInfo = gridLayoutExtraInfo
                )
                items.addAll(genericItems)
            }
        }
        items
    } else if (category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings } && !category.isRequired()) {

        // An optional childrenAsSiblings category becomes an accordion header keyed by its name.
        // When it is expanded, the rows of all its choices go into one grid container; when
        // collapsed, only the header is returned.
        val categoryName = category.name
        val isCategoryExpanded = extraInfo.isCategoryIncluded(categoryName)

        val titleItem = ModifierCategoryViewItem(category, extraInfo.copy(isAccordionExpanded = isCategoryExpanded))

        val modifierWithChildrenItems = if (isCategoryExpanded) {
            // Each choice goes through buildModifierWithChildren, so choices with nested
            // categories add their own titles inside this outer grid.
            val childItems = category.modifiers.flatMap { modifier ->
                buildModifierWithChildren(modifier, category, extraInfo)
            }
            listOf(ModifierGridContainerViewItem(gridItems = childItems, isLastContainer = true))
        } else {
            emptyList()
        }

        listOf(titleItem) + modifierWithChildrenItems

    } else if (category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }) {
        // A required childrenAsSiblings category is always open: a header plus a simple container
        // of every choice's rows.
        val childOnly = category.modifiers.flatMap { modifier ->
            buildModifierWithChildren(modifier, category, extraInfo)
        }

        listOf(
            ModifierCategoryViewItem(category, extraInfo)
        ) + listOf(ModifierSimpleContainerViewItem(gridItems = childOnly))

    } else {
        // The childrenAsSiblings flag is known to be absent in this branch, so the compact layout
        // reduces to the category being optional.
        val isRequired = category.isRequired()
        val isCompactLayout = !isRequired && !category.metaDataList.orEmpty()
            .any { it == ProductLayoutFlags.childrenAsSiblings }

        if (isCompactLayout) {
            val categoryName = category.name
            val isCategoryExpanded = extraInfo.isCategoryIncluded(categoryName)

            val titleItem = ModifierCategoryViewItem(category, extraInfo.copy(isAccordionExpanded = isCategoryExpanded))

            // A collapsed optional category returns only its header, and an expanded one puts all
            // generic rows in one grid container marked last.
            val modifierItems = if (isCategoryExpanded) {
                val gridLayoutExtraInfo = extraInfo.copy(
                    isGridLayout = true
                )
                val genericItems = category.modifiers.flatMap { modifier ->
                    buildGenericModifierItems(modifier, category, gridLayoutExtraInfo)
                }
                listOf(ModifierGridContainerViewItem(gridItems = genericItems, isLastContainer = true))
            } else {
                emptyList()
            }

            listOf(titleItem) + modifierItems
        } else {
            // A required plain category shows all of its choices in a simple container below its
            // header, built in grid mode.
            val gridLayoutExtraInfo = extraInfo.copy(
                isGridLayout = true
            )
            val modifierItems = category.modifiers.flatMap { modifier ->
                buildGenericModifierItems(modifier, category, gridLayoutExtraInfo)
            }

            listOf(
                ModifierCategoryViewItem(category, extraInfo)
            ) + listOf(ModifierSimpleContainerViewItem(gridItems = modifierItems))
        }
    }
}

/**
 * Builds each category in turn and passes three hints into the next category's extraInfo: whether
 * the previous category was an accordion, whether it was expanded, and whether the divider after a
 * firstChoiceOnly group should be hidden. childrenAsSiblings categories go through
 * buildChildModifierItems rather than buildCategoryDetails, so their renderChildrenSibling or
 * firstChoiceOnly flags are not consulted on this path.
 */
private fun buildCategoryListItems(
    categories: List<ProductModifierCategory>,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()

    // All three hints start false, so the first category always sees no accordion, nothing
    // expanded and no hidden divider before it.
    var previousCategoryWasAccordion = false
    var previousCategoryWasExpanded = false
    var shouldHideDividerAfterFamilyBurgerBundle = false

    for (category in categories) {
        // The hints describe only the category just before this one, because they are overwritten
        // after each category is built.
        val categoryExtraInfo = extraInfo.copy(
            previousCategoryWasAccordion = previousCategoryWasAccordion,
            previousCategoryWasExpanded = previousCategoryWasExpanded,
            shouldHideDividerAfterFamilyBurgerBundle = shouldHideDividerAfterFamilyBurgerBundle
        )

        val categoryItems = if (category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }) {
            buildChildModifierItems(category, categoryExtraInfo)
        } else {
            buildCategoryDetails(category, categoryExtraInfo)
        }

        items.addAll(categoryItems)

        val isChildrenBundle = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.firstChoiceOnly }
        // For a firstChoiceOnly category, the flag is true when no further choice is left to
        // reveal, which matches the condition under which buildBurgerItems omits its add-next
        // button. For example, with 3 choices, visible {0, 1} gives 2 >= 3, false, and visible {0,
        // 1, 2} gives 3 >= 3, true. An empty visible set counts as {0}.
        shouldHideDividerAfterFamilyBurgerBundle = if (isChildrenBundle) {
            val maxVisibleIndex = (extraInfo.visibleBurgerIndices.takeIf { it.isNotEmpty() } ?: setOf(0)).maxOrNull() ?: -1
            maxVisibleIndex + 1 >= category.modifiers.size
        } else {
            false
        }

        // Any optional category counts as an accordion for the next one, and required ones reset
        // both hints to false.
        previousCategoryWasAccordion = !category.isRequired()
        previousCategoryWasExpanded = if (previousCategoryWasAccordion) {
            val hasAnyChildrenAsSiblings = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
            // For childrenAsSiblings categories, expansion is looked up under the name of the
            // first choice that has children, the same key buildModifierWithChildren checks.
            // Otherwise the category's own name is used, matching the accordion branches of
            // buildCategoryDetails.
            val categoryNameForAccordion = if (hasAnyChildrenAsSiblings && !category.modifiers.isNullOrEmpty()) {
                val firstChoiceWithChildren = category.modifiers.firstOrNull { it.hasChildren() }
                firstChoiceWithChildren?.name ?: category.name
            } else {
                category.name
            }
            extraInfo.isCategoryIncluded(categoryNameForAccordion)
        } else {
            false
        }
    }

    return items
}

/**
 * firstChoiceOnly layout. A header comes first, then a title for each visible choice index in
 * ascending order. Each expanded choice adds one grid container per nested category plus a
 * quantity selector. An add-next button follows while choices remain beyond the highest visible
 * index. Quantities are checked against the category's aggregate minimum and maximum.
 */
private fun ProductModifierCategory.buildBurgerItems(
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()

    // Add parent title
    val parentTitleItem = ModifierCategoryViewItem(
        category = this,
        extraInfo = extraInfo
    )
    items.add(parentTitleItem)

    // With no choices, only the header is returned and no selector or add-next button appears.
    if (modifiers.isEmpty()) return items

    val maxBurgers = maxAggregateQuantity
    val minBurgers = minAggregateQuantity
    // The running total sums the quantity of every selected choice in the category; it is compared
    // against maxBurgers below and handed to each selector and to the button.
    val totalBurgers = selectedModifiers.sumOf { it.quantity }
    // An empty visible set falls back to {0}, so the first choice is always shown.
    val visibleIndices = extraInfo.visibleBurgerIndices.takeIf { it.isNotEmpty() } ?: setOf(0)
    val visibleBurgersCount = visibleIndices.size
    // The set of all choice names in this category is passed down with the grid flag on every row
    // built here.
    val includedNames = modifiers.map { it.name }
    val burgerExtraInfo = extraInfo.copy(
        isGridLayout = true,
        burgerModifierNames = includedNames.toSet()
    )

    val maxVisibleIndex = visibleIndices.maxOrNull()
    var hasExpandedBurgerTitle = false
    var previousBurgerExpanded = false

    // Indices are rendered in ascending order, and any index at or beyond the choice count is
    // skipped without a row.
    visibleIndices.sorted().forEach { index ->
        if (index >= modifiers.size) return@forEach

        val modifier = modifiers[index]
        // Create a synthetic category for burger title
        val burgerTitleCategory = ProductModifierCategory().apply {
            name = modifier.name
            isMandatory = false
        }

        // Expansion is keyed by the choice's name, so two choices with the same name expand and
        // collapse together.
        val burgerExpanded = burgerExtraInfo.isCategoryIncluded(modifier.name)
        // The first title sees previousCategoryWasAccordion false and every later one sees true.
        // previousCategoryWasExpanded carries the prior title's expansion, and isLastBurger marks
        // the highest visible index.
        val currentBurgerTitleExtraInfo = burgerExtraInfo.copy(
            isTitleLayout = false,
            previousCategoryWasAccordion = hasExpandedBurgerTitle,
            previousCategoryWasExpanded = previousBurgerExpanded,
            isLastBurger = index == maxVisibleIndex
        )
        val burgerTitleItem = ModifierTitleViewItem(
            title = modifier.name,
            category = burgerTitleCategory,
            extraInfo = currentBurgerTitleExtraInfo,
            parentCategory = this@buildBurgerItems,
            burgerModifier = modifier
        )
        items.add(burgerTitleItem)

        // Build nested modifier categories (like Protein, Breads, etc.), each in its own grid
        if (burgerExpanded && modifier.hasChildren() && modifier.modifierCategories?.isNotEmpty() == true) {
            val burgerQuantity = getSelectedQuantity(modifier)
            // Nested choices are disabled only when the aggregate maximum is already reached and
            // this choice has no quantity. For example, max 2, total 2 and this choice at 0
            // disables them, while the same total with this choice at 1 leaves them enabled.
            val isAddDisabled = totalBurgers >= maxBurgers && burgerQuantity == 0
            // Every nested category gets its own container of a title plus its choices, flagged
            // for the first-choice-only display and never as the last container.
            modifier.modifierCategories?.forEachIndexed { nestedIndex, nestedCategory ->
                val isLastNestedCategory = nestedIndex == modifier.modifierCategories!!.lastIndex
                val isFirstNestedCategory = nestedIndex == 0

                // Create a single grid container with title and items for this bundle
                val gridItems = mutableListOf<ProductDetailsViewItem>()

                // The first nested category gets the first flag, and the last gets the last flag.
                gridItems.add(
                    ModifierTitleViewItem(
                        title = nestedCategory.name,
                        category = nestedCategory,
                        extraInfo = burgerExtraInfo.copy(
                            isTitleLayout = true,
                            isLastNestedModifier = isLastNestedCategory,
                            isFirstNestedModifier = isFirstNestedCategory
                        )
                    )
                )

                // Add all modifiers for this bundle
                nestedCategory.modifiers.forEach { nestedModifier ->
                    val nestedExtraInfo = burgerExtraInfo.copy(
                        isGridLayout = true,
                        shouldDisableNestedModifiers = isAddDisabled
                    )
                    gridItems.add(
                        NestedModifierViewItem(
                            category = nestedCategory,
                            modifier = nestedModifier,
                            extraInfo = nestedExtraInfo,
                            isLast = false
                        )
                    )
                }

                if (gridItems.isNotEmpty()) {
                    items.add(
                        ModifierGridContainerViewItem(
                            gridItems = gridItems,
                            isLastContainer = false,
                            isDisplayFirstChoiceOnly = true
                        )
                    )
                }
            }

            // Add quantity selector as part of the grid
            val gridItems = mutableListOf<ProductDetailsViewItem>()
            // Quantity remover/adder for the burger
            gridItems.add(
                BurgerQuantitySelectorViewItem(
                    category = this,
                    modifier = modifier,
                    burgerIndex = index,
                    maxAggregateQuantity = maxBurgers,
                    currentTotalQuantity = totalBurgers,
                    minAggregateQuantity = minBurgers,
                    numberOfVisibleBurgers = visibleBurgersCount
                )
            )
            // Add quantity selector grid
            items.add(ModifierGridContainerViewItem(
                gridItems = gridItems,
                isLastContainer = true,
                isDisplayFirstChoiceOnly = true
            ))

        } else {
            // Add quantity selector only for expanded burgers without nested categories
            // Quantity remover/adder for the burger
            if (burgerExpanded) items.add(
                BurgerQuantitySelectorViewItem(
                    category = this,
                    modifier = modifier,
                    burgerIndex = index,
                    maxAggregateQuantity = maxBurgers,
                    currentTotalQuantity = totalBurgers,
                    minAggregateQuantity = minBurgers,
                    numberOfVisibleBurgers = visibleBurgersCount
                )
            )
        }

        // Track previous burger state
        previousBurgerExpanded = burgerExpanded
        // After the first title, every later title is told a card precedes it, whether or not that
        // card was expanded.
        hasExpandedBurgerTitle = true // Since we added a burger title "card"
    }

    // Add next burger button if there are more burgers available
    val maxVisible = visibleIndices.maxOrNull() ?: -1
    // nextIndex is one past the highest visible index. The button appears while that index exists
    // and is enabled only while the total is below the maximum. For example, with 3 choices,
    // visible {0}, max 2 and total 2, a disabled button for index 1 is added.
    val nextIndex = maxVisible + 1
    val hasMoreBurgers = nextIndex < modifiers.size &&
        totalBurgers < maxBurgers

    if (nextIndex < modifiers.size) {
        items.add(
            AddNextBurgerButtonViewItem(
                category = this,
                nextBurgerIndex = nextIndex,
                isEnabled = hasMoreBurgers,
                maxAggregateQuantity = maxBurgers,
                currentTotalQuantity = totalBurgers
            )
        )
    }

    return items
}


/**
 * renderChildrenSibling layout, with every row flagged isCreateYourOwnPizza. A header and a simple
 * container list all top-level choices. For the selected choices, a first pass collects sibling
 * groups, a second pass renders the child categories that were not collected, and a final pass
 * renders the collected groups. Collected groups are keyed by category id and parent choice id, so
 * each pair is rendered at most once.
 */
private fun ProductModifierCategory.buildSiblingItems(
    parentExtraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()
    val pizzaExtraInfo = parentExtraInfo.copy(isCreateYourOwnPizza = true)

    // Parent title
    items.add(
        ModifierCategoryViewItem(
            category = this,
            extraInfo = pizzaExtraInfo
        )
    )

    // Parent choices
    val parentGridItems = mutableListOf<ProductDetailsViewItem>()
    for (modifier in modifiers) {
        parentGridItems.add(
            GenericModifierViewItem(
                category = this,
                modifier = modifier,
                extraInfo = pizzaExtraInfo
            )
        )
    }
    items.add(ModifierSimpleContainerViewItem(gridItems = parentGridItems))

    // Only selected top-level choices contribute anything below the parent grid, and with none
    // selected the header and choices are the whole result.
    val selected = modifiers.filter { isSelected(it) }
    if (selected.isEmpty()) return items

    // Keys are (modifierCategoryId, parent modifierId), so the same category under two different
    // parents is collected twice, once for each.
    val collectedPairs = mutableSetOf<Pair<Long, Long>>()
    // Records a group to render at the end. The last field is true when the group came in through
    // a renderChildrenSibling flag, which lets the final pass give it the single-accordion layout
    // even when its choices have nested categories.
    data class DisplayAsSiblingsItem(
        val childCategory: ProductModifierCategory,
        val parentModifier: ProductModifier,
        val wasCollectedDueToRenderChildrenSibling: Boolean
    )

    val categoriesItemToDisplayAsSiblings = mutableListOf<DisplayAsSiblingsItem>()

    // First pass: collect the categories that are rendered as siblings
    for (modifier in selected) {
        val nested = modifier.modifierCategories.orEmpty()
        for (childCategory in nested) {
            val hasChildrenAsSiblings = childCategory.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }
            val hasChildrenAsSiblingsV2 = childCategory.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }

            // A child category with either childrenAsSiblings flag is collected directly under its
            // selected parent choice, and its flag-free form is left to the second pass.
            if (hasChildrenAsSiblings || hasChildrenAsSiblingsV2) {
                val key = Pair(childCategory.modifierCategoryId, modifier.modifierId)
                if (key !in collectedPairs) {
                    categoriesItemToDisplayAsSiblings.add(DisplayAsSiblingsItem(childCategory, modifier, false))
                    collectedPairs.add(key)
                }
            }

            // Grandchildren with renderChildrenSibling
            val grandchildren = childCategory.modifiers.orEmpty().filter { childCategory.isSelected(it) }
            // Only the child category's selected choices are examined, and each of their own
            // categories is a candidate group.
            for (grandchild in grandchildren) {
                // These flag tests compare key and value separately instead of whole entries, as
                // the other checks do.
                val grandchildHasRenderSibling = grandchild.metaDataList.orEmpty().any {
                    it.key == ProductLayoutFlags.renderChildrenSibling.key &&
                        it.value == ProductLayoutFlags.renderChildrenSibling.value
                }
                val childCategoryHasRenderSibling = childCategory.metaDataList.orEmpty().any {
                    it.key == ProductLayoutFlags.renderChildrenSibling.key &&
                        it.value == ProductLayoutFlags.renderChildrenSibling.value
                }

                for (greatGrandChild in grandchild.modifierCategories.orEmpty()) {
                    val ggHasChildrenAsSiblings = greatGrandChild.metaDataList.orEmpty().any {
                        it.key == ProductLayoutFlags.childrenAsSiblings.key &&
                            it.value == ProductLayoutFlags.childrenAsSiblings.value
                    }
                    val ggHasRenderSibling = greatGrandChild.metaDataList.orEmpty().any {
                        it.key == ProductLayoutFlags.renderChildrenSibling.key &&
                            it.value == ProductLayoutFlags.renderChildrenSibling.value
                    }
                    val ggHasChildrenAsSiblingsV2 = greatGrandChild.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }
                    // True when the candidate has at least one choice and none of its choices has
                    // nested categories; an empty or null choice list gives false.
                    val ggHasNoModifier = !greatGrandChild.modifiers.isNullOrEmpty() &&
                        greatGrandChild.modifiers.all { !it.hasChildren() || it.modifierCategories.isNullOrEmpty() }
                    val childHasChildrenAsSiblings = childCategory.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }

                    val groupKey = Pair(greatGrandChild.modifierCategoryId, grandchild.modifierId)
                    // Checks that some selected top-level choice has a child category with this id
                    // that lists this grandchild, so the candidate belongs to the current
                    // selection.
                    val isInSelectedHierarchy = selected.any { sel ->
                        sel.modifierCategories.orEmpty().any { ch ->
                            ch.modifierCategoryId == childCategory.modifierCategoryId &&
                                ch.modifiers.orEmpty().any { it.modifierId == grandchild.modifierId }
                        }
                    }

                    // A candidate is included outright when it or the child category carries
                    // renderChildrenSibling. Otherwise it must be in the selected hierarchy and
                    // either carry childrenAsSiblingsV2 itself, have a grandchild carrying
                    // renderChildrenSibling, or meet the leaf-only condition.
                    val shouldInclude = ggHasRenderSibling || childCategoryHasRenderSibling ||
                        (isInSelectedHierarchy && (ggHasChildrenAsSiblingsV2 || grandchildHasRenderSibling ||
                            (ggHasNoModifier && childHasChildrenAsSiblings && !hasChildrenAsSiblingsV2 && !hasChildrenAsSiblings)))

                    val alreadyCollected = groupKey in collectedPairs
                    if (shouldInclude && !alreadyCollected) {
                        // A group included only because of childrenAsSiblingsV2 records false
                        // here, so the final pass lays it out by its choices rather than as a
                        // single accordion.
                        val wasCollected = ggHasRenderSibling || grandchildHasRenderSibling || childCategoryHasRenderSibling
                        categoriesItemToDisplayAsSiblings.add(DisplayAsSiblingsItem(greatGrandChild, grandchild, wasCollected))
                        collectedPairs.add(groupKey)
                    } else if (alreadyCollected) {
                        Logger.log("TalleTraFlattener", "    Already collected, skipping")
                    }
                }
            }
        }
    }

    // Second pass: child categories of the selected parent choices that were not collected
    var previousItemWasGrid = false
    // The second pass walks the same selected choices and their child categories in their original
    // order. previousItemWasGrid tracks whether the last rendered block ended in a grid container.
    for (modifier in selected) {
        val nested = modifier.modifierCategories.orEmpty()
        for ((childIndex, c) in nested.withIndex()) {
            val isChildLast = childIndex == nested.lastIndex
            val isChildrenAsSiblings = c.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }

            // A child category already collected for this very parent is left for the final pass.
            val alreadyCollected = categoriesItemToDisplayAsSiblings.any {
                it.childCategory.modifierCategoryId == c.modifierCategoryId && it.parentModifier.modifierId == modifier.modifierId
            }
            if (alreadyCollected) continue

            val isChildrenAsSiblingsV2 = c.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }
            // Child categories without the childrenAsSiblings flag go here, and empty ones are
            // skipped with no title.
            if (!isChildrenAsSiblings) {
                if (c.modifiers.isEmpty()) continue

                val firstChoiceWithChildren = c.modifiers.firstOrNull { it.hasChildren() && !it.modifierCategories.isNullOrEmpty() }
                // For a V2 category, only the first choice with nested categories is used. The
                // title carries that choice's name, and each of its not-yet-collected nested
                // categories becomes a container.
                if (isChildrenAsSiblingsV2 && firstChoiceWithChildren != null) {
                    val nestedCategories = firstChoiceWithChildren.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()

                    if (nestedCategories.isNotEmpty()) {
                        items.add(
                            ModifierTitleViewItem(
                                title = firstChoiceWithChildren.name,
                                category = c,
                                extraInfo = pizzaExtraInfo.copy(
                                    isTitleLayout = false,
                                    previousItemWasGridContainer = previousItemWasGrid
                                )
                            )
                        )

                        for ((index, nestedCategory) in nestedCategories.withIndex()) {
                            // Skip nested categories that are already being displayed elsewhere
                            val nestedAlreadyCollected = categoriesItemToDisplayAsSiblings.any {
                                it.childCategory.modifierCategoryId == nestedCategory.modifierCategoryId &&
                                    it.parentModifier.modifierId == firstChoiceWithChildren.modifierId
                            }
                            // Nested categories already collected under this choice are skipped,
                            // and their place in the first and last flags is still counted from
                            // the full list.
                            if (nestedAlreadyCollected) continue

                            val isFirstNestedCategory = nestedCategories.first() == nestedCategory
                            val isLastNestedCategory = nestedCategories.last() == nestedCategory

                            // Create a title for the nested category
                            val nestedTitleItem = ModifierTitleViewItem(
                                title = nestedCategory.name,
                                category = nestedCategory,
                                extraInfo = pizzaExtraInfo.copy(
                                    isTitleLayout = true,
                                    isLastNestedModifier = isLastNestedCategory,
                                    isFirstNestedModifier = isFirstNestedCategory,
                                    previousItemWasGridContainer = false
                                )
                            )

                            // Create grid items for this nested category
                            val gridItems = nestedCategory.modifiers.map { nestedModifier ->
                                NestedModifierViewItem(
                                    category = nestedCategory,
                                    modifier = nestedModifier,
                                    extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                    isLast = false
                                )
                            }

                            // Create grid container with title + items
                            val isNotLastChildren = index < nestedCategories.lastIndex && nestedCategories.drop(index + 1).any { nextCategory ->
                                categoriesItemToDisplayAsSiblings.none {
                                    it.childCategory.modifierCategoryId == nextCategory.modifierCategoryId &&
                                        it.parentModifier.modifierId == firstChoiceWithChildren.modifierId
                                }
                            }
                            // Checks whether any later child category of the same parent choice is
                            // not collected and so will still render in this pass.
                            val parentIndex = nested.indexOf(c)
                            val hasMoreChildCategories = parentIndex >= 0 && parentIndex < nested.lastIndex && nested.drop(parentIndex + 1).any { nextCategory ->
                                categoriesItemToDisplayAsSiblings.none {
                                    it.childCategory.modifierCategoryId == nextCategory.modifierCategoryId &&
                                        it.parentModifier.modifierId == modifier.modifierId
                                }
                            }
                            // isLastContainer is true for the last nested category, or when some
                            // later nested category of this choice is not collected, or when some
                            // later child category of the parent is not collected.
                            val gridContainer = ModifierGridContainerViewItem(
                                gridItems = listOf(nestedTitleItem) + gridItems,
                                isLastContainer = isLastNestedCategory || isNotLastChildren || hasMoreChildCategories
                            )
                            items.add(gridContainer)
                            previousItemWasGrid = true
                        }
                    }
                    // The V2 handling replaces the plain layout below for this child category,
                    // even when every nested category was skipped.
                    continue
                }

                // Title is collapsible when the category is optional and has choices with children
                val isCollapsible = !c.isRequired() && c.modifiers.orEmpty().any { it.hasChildren() && !it.modifierCategories.isNullOrEmpty() }
                // Only optional categories with a choice that has nested categories collapse,
                // keyed by the category name; all others are treated as expanded.
                // isLastNestedModifier is set when the title is not collapsible.
                val accordionExpanded = if (isCollapsible) {
                    pizzaExtraInfo.isCategoryIncluded(c.name)
                } else {
                    true
                }

                // Title for the child category (non-grid)
                val childExtraInfo = pizzaExtraInfo.copy(
                    isTitleLayout = false,
                    isAccordionExpanded = accordionExpanded,
                    isLastNestedModifier = !isCollapsible,
                    previousItemWasGridContainer = previousItemWasGrid
                )
                val childTitleItem = ModifierTitleViewItem(
                    title = c.name,
                    category = c,
                    extraInfo = childExtraInfo
                )
                items.add(childTitleItem)

                // Grid items for sub-options
                val gridItems = mutableListOf<ProductDetailsViewItem>()
                val gridExtraInfo = pizzaExtraInfo.copy(isGridLayout = true)
                // Choices are built by buildGenericModifierItems, so a selected choice with
                // children may add nested rows inside this grid.
                for (mod in c.modifiers) {
                    val genericItems = buildGenericModifierItems(
                        modifier = mod,
                        category = c,
                        extraInfo = gridExtraInfo
                    )
                    gridItems.addAll(genericItems)
                }

                // The grid is added even when collapsed, with isAccordionCollapsed carrying the
                // state.
                items.add(
                    ModifierGridContainerViewItem(
                        gridItems = gridItems,
                        isLastContainer = isChildLast || childIndex < nested.lastIndex,
                        isAccordionCollapsed = !accordionExpanded
                    )
                )
                previousItemWasGrid = true
                continue
            }

            // Children-as-siblings category: every choice with nested categories gets its own title
            for ((modifierIndex, nestedModifier) in c.modifiers.withIndex()) {
                // A choice is skipped when any of its nested categories was collected under any
                // parent, because only the category id is compared here; choices without nested
                // categories are skipped next.
                val nestedAlreadyCollected = nestedModifier.modifierCategories.orEmpty().any { nestedCategory ->
                    categoriesItemToDisplayAsSiblings.any { it.childCategory.modifierCategoryId == nestedCategory.modifierCategoryId }
                }
                if (nestedAlreadyCollected) continue
                if (!nestedModifier.hasChildren() || nestedModifier.modifierCategories.isNullOrEmpty()) continue

                val isFirstNestedModifier = modifierIndex == 0
                val isLastNestedModifier = modifierIndex == c.modifiers.lastIndex
                // The hybrid layout applies when either the choice or the child category carries
                // childrenAsSiblingsV2. It gives a title with the choice's name and one
                // always-open container per de-duplicated inner category.
                val useHybridApproach = nestedModifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 } ||
                    isChildrenAsSiblingsV2
                val innerCategories = nestedModifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()

                if (useHybridApproach && innerCategories.isNotEmpty()) {
                    items.add(
                        ModifierTitleViewItem(
                            title = nestedModifier.name,
                            category = c,
                            extraInfo = pizzaExtraInfo.copy(
                                isTitleLayout = false,
                                isLastNestedModifier = isLastNestedModifier,
                                isFirstNestedModifier = isFirstNestedModifier,
                                previousItemWasGridContainer = previousItemWasGrid
                            )
                        )
                    )
                    for (innerCategory in innerCategories) {
                        val nestedTitleItem = ModifierTitleViewItem(
                            title = innerCategory.name,
                            category = innerCategory,
                            extraInfo = pizzaExtraInfo.copy(
                                isTitleLayout = true,
                                isLastNestedModifier = innerCategories.last() == innerCategory,
                                isFirstNestedModifier = innerCategories.first() == innerCategory,
                                previousItemWasGridContainer = false
                            )
                        )
                        val gridItems = innerCategory.modifiers.map { innerModifier ->
                            NestedModifierViewItem(
                                category = innerCategory,
                                modifier = innerModifier,
                                extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                isLast = false
                            )
                        }
                        // Only the last inner category of the category's last choice is marked as
                        // the last container.
                        val isLastInnerCategory = innerCategories.last() == innerCategory
                        items.add(
                            ModifierGridContainerViewItem(
                                gridItems = listOf(nestedTitleItem) + gridItems,
                                isLastContainer = isLastInnerCategory && isLastNestedModifier
                            )
                        )
                        previousItemWasGrid = true
                    }
                    continue
                }

                // Accordion for the choice with nested categories
                val categoryName = nestedModifier.name
                // In this pass, choice accordions read isCategoryIncluded by the plain choice
                // name, whereas the final pass reads accordionStates with a name and parent id
                // key.
                val isExpanded = pizzaExtraInfo.isCategoryIncluded(categoryName)
                // The synthetic category has no choices, no selections and no limits, so the title
                // row sees an optional, empty group named after the choice.
                val accordionCategory = ProductModifierCategory().apply {
                    name = categoryName
                    maxChoiceQuantity = 0
                    maxSelects = 0
                    minSelects = 0
                    isMandatory = false
                    modifiers = emptyList()
                    selectedModifiers = emptyList()
                }
                items.add(
                    ModifierTitleViewItem(
                        title = nestedModifier.name,
                        category = accordionCategory,
                        extraInfo = pizzaExtraInfo.copy(
                            isTitleLayout = false,
                            isAccordionExpanded = isExpanded,
                            isLastNestedModifier = false,
                            isFirstNestedModifier = isFirstNestedModifier,
                            previousItemWasGridContainer = previousItemWasGrid
                        )
                    )
                )
                // A collapsed choice adds no grid and resets previousItemWasGrid, so the next
                // title knows no grid precedes it.
                if (!isExpanded) {
                    previousItemWasGrid = false
                    continue
                }

                val gridItems = mutableListOf<ProductDetailsViewItem>()
                for ((innerIndex, innerCategory) in innerCategories.withIndex()) {
                    val isLastInnerCategory = innerIndex == innerCategories.lastIndex
                    val isFirstInnerCategory = innerIndex == 0
                    // Inner categories already collected under this choice are left out of the
                    // grid.
                    val innerAlreadyCollected = categoriesItemToDisplayAsSiblings.any {
                        it.childCategory.modifierCategoryId == innerCategory.modifierCategoryId &&
                            it.parentModifier.modifierId == nestedModifier.modifierId
                    }
                    if (innerAlreadyCollected) continue

                    // Agreement rows are added straight to items, before the grid container that
                    // holds the other inner categories.
                    if (isAllergenAgreement(innerCategory, innerCategory.modifiers.firstOrNull())) {
                        innerCategory.modifiers?.forEach { childModifier ->
                            items.add(
                                AllergiesAgreementViewItem(
                                    category = innerCategory,
                                    modifier = childModifier,
                                    extraInfo = pizzaExtraInfo,
                                    parentCategoryName = nestedModifier.name
                                )
                            )
                        }
                    } else {
                        gridItems.add(
                            ModifierTitleViewItem(
                                title = innerCategory.name,
                                category = innerCategory,
                                extraInfo = pizzaExtraInfo.copy(
                                    isTitleLayout = true,
                                    isLastNestedModifier = isChildrenAsSiblings || isLastInnerCategory,
                                    isFirstNestedModifier = isFirstInnerCategory
                                )
                            )
                        )
                        gridItems.addAll(innerCategory.modifiers.map { innerModifier ->
                            NestedModifierViewItem(
                                category = innerCategory,
                                modifier = innerModifier,
                                extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                isLast = false
                            )
                        })
                    }
                }

                // The clear button is added for non-default choices when a required inner category
                // holds a selection; its parentCategory is the top-level category.
                val hasSelections = nestedModifier.modifierCategories?.any { category ->
                    category.isRequired() && category.selectedModifiers.isNotEmpty()
                } == true
                if (!nestedModifier.isDefault && hasSelections && gridItems.isNotEmpty()) {
                    gridItems.add(
                        ClearSelectionsButtonViewItem(
                            parentCategory = this,
                            parentModifier = nestedModifier,
                            extraInfo = pizzaExtraInfo
                        )
                    )
                }
                if (gridItems.isNotEmpty()) {
                    items.add(ModifierGridContainerViewItem(gridItems = gridItems, isLastContainer = true))
                    previousItemWasGrid = true
                }
            }
        }
    }

    // Finally, add the collected sub-groups
    if (categoriesItemToDisplayAsSiblings.isNotEmpty()) {
        // previousContainerIsGridItem checks whether the rows built so far end in a grid or simple
        // container.
        val lastInItems = items.lastOrNull()
        val previousContainerIsGridItem = lastInItems is ModifierGridContainerViewItem || lastInItems is ModifierSimpleContainerViewItem
        val displayAsSiblingsModifierIds = categoriesItemToDisplayAsSiblings.map { it.parentModifier.modifierId }.toSet()
        // True when the rows end in a container and some selected choice has a non-empty child
        // category that relates to a collected parent (the choice is one, or the category lists
        // one) but was not itself collected under that choice. The result seeds
        // previousItemWasGridContainer for the first collected group.
        val isSinglePerContainer = previousContainerIsGridItem && selected.any { modifier ->
            val isFirstChoice = displayAsSiblingsModifierIds.contains(modifier.modifierId)
            modifier.modifierCategories.orEmpty().any { category ->
                val hasAnyModifierInSet = category.modifiers.orEmpty().any { it.modifierId in displayAsSiblingsModifierIds }
                val alreadyCollected = !(isFirstChoice || hasAnyModifierInSet)
                val alreadyProcessed = (category.modifiers.orEmpty().isEmpty()) ||
                    (category.modifiers.orEmpty().isNotEmpty() &&
                        categoriesItemToDisplayAsSiblings.any { it.childCategory.modifierCategoryId == category.modifierCategoryId && it.parentModifier.modifierId == modifier.modifierId })
                val shouldIgnore = alreadyCollected || alreadyProcessed
                val hasChildren = category.modifiers.orEmpty().isNotEmpty()
                !shouldIgnore && hasChildren
            }
        }

        var previousItemWasGridContainer = isSinglePerContainer
        var previousCategoryWasExpanded = false
        var previousCategoryWasAccordion = false

        // Groups render in collection order. First and last refer to positions in the collected
        // list, and the two accordion variables carry state from each title to the next.
        for ((index, categoryWithModifier) in categoriesItemToDisplayAsSiblings.withIndex()) {
            val isFirstChoice = index == 0
            val isLastCategory = index == categoriesItemToDisplayAsSiblings.lastIndex

            val category = categoryWithModifier.childCategory
            val parentModifierId = categoryWithModifier.parentModifier.modifierId

            val hasChildrenAsSiblingsV2 = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 }
            val hasChildrenAsSiblings = category.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblings }

            val isCollectedDueToRenderChildrenSibling = categoryWithModifier.wasCollectedDueToRenderChildrenSibling
            val isGridOrAccordion = category.modifiers?.any { it.hasChildren() && !it.modifierCategories.isNullOrEmpty() } == true

            // Three layouts follow. A childrenAsSiblings group whose choices have nested
            // categories becomes one title per such choice. A leaf-only group, or one collected
            // through renderChildrenSibling, becomes a single accordion. Any other group is
            // handled per choice like the first.
            if (hasChildrenAsSiblings && isGridOrAccordion) {
                val categoryModifiers = category.modifiers
                if (categoryModifiers != null) {
                    for ((modifierIndex, modifier) in categoryModifiers.withIndex()) {
                        // Choices without nested categories contribute nothing in this layout.
                        if (!modifier.hasChildren() || modifier.modifierCategories.isNullOrEmpty()) continue

                        val isFirstModifier = modifierIndex == 0
                        val isLastModifier = modifierIndex == categoryModifiers.lastIndex
                        val useHybridApproach = modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 } ||
                            hasChildrenAsSiblingsV2
                        val innerCategories = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()

                        // The hybrid form resets both accordion hints, so the next title does not
                        // see an accordion before it.
                        if (useHybridApproach && innerCategories.isNotEmpty()) {
                            items.add(
                                ModifierTitleViewItem(
                                    title = modifier.name,
                                    category = category,
                                    extraInfo = pizzaExtraInfo.copy(
                                        isTitleLayout = false,
                                        previousCategoryWasAccordion = previousCategoryWasAccordion,
                                        previousCategoryWasExpanded = previousCategoryWasExpanded,
                                        isLastNestedModifier = isLastCategory && isLastModifier,
                                        isFirstNestedModifier = isFirstChoice && isFirstModifier,
                                        previousItemWasGridContainer = previousItemWasGridContainer
                                    )
                                )
                            )
                            for (innerCategory in innerCategories) {
                                val nestedTitleItem = ModifierTitleViewItem(
                                    title = innerCategory.name,
                                    category = innerCategory,
                                    extraInfo = pizzaExtraInfo.copy(
                                        isTitleLayout = true,
                                        isLastNestedModifier = innerCategories.last() == innerCategory,
                                        isFirstNestedModifier = innerCategories.first() == innerCategory,
                                        previousItemWasGridContainer = false
                                    )
                                )
                                val gridItems = innerCategory.modifiers.map { innerModifier ->
                                    NestedModifierViewItem(
                                        category = innerCategory,
                                        modifier = innerModifier,
                                        extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                        isLast = false
                                    )
                                }
                                val isLastInnerCategory = innerCategories.last() == innerCategory
                                items.add(
                                    ModifierGridContainerViewItem(
                                        gridItems = listOf(nestedTitleItem) + gridItems,
                                        isLastContainer = (isLastInnerCategory && isLastModifier) || isLastCategory
                                    )
                                )
                                previousItemWasGridContainer = true
                            }
                            previousCategoryWasAccordion = false
                            previousCategoryWasExpanded = false
                            continue
                        }

                        val modifierName = modifier.name
                        // Accordion state is keyed by name and parent id unless the id is 0. For
                        // example, a choice named "Crust" under parent 42 looks up "Crust_42". A
                        // missing entry means collapsed.
                        val stateKey = if (parentModifierId != 0L) "${modifierName}_$parentModifierId" else modifierName
                        val isExpanded = pizzaExtraInfo.accordionStates[stateKey] ?: false
                        val accordionCategory = ProductModifierCategory().apply {
                            name = modifierName
                            // The synthetic category stores the parent choice id in
                            // modifierCategoryId, and the same category is later passed to the
                            // clear button as its parentCategory.
                            modifierCategoryId = parentModifierId
                            maxChoiceQuantity = 0
                            maxSelects = 0
                            minSelects = 0
                            isMandatory = false
                            modifiers = emptyList()
                            selectedModifiers = emptyList()
                        }
                        items.add(
                            ModifierTitleViewItem(
                                title = modifier.name,
                                category = accordionCategory,
                                extraInfo = pizzaExtraInfo.copy(
                                    isTitleLayout = false,
                                    isAccordionExpanded = isExpanded,
                                    previousCategoryWasAccordion = previousCategoryWasAccordion,
                                    previousCategoryWasExpanded = previousCategoryWasExpanded,
                                    isLastNestedModifier = false,
                                    isFirstNestedModifier = isFirstChoice && isFirstModifier,
                                    previousItemWasGridContainer = previousItemWasGridContainer
                                )
                            )
                        )
                        if (isExpanded) {
                            val gridItems = mutableListOf<ProductDetailsViewItem>()
                            for ((innerIndex, innerCategory) in innerCategories.withIndex()) {
                                val isLastInnerCategory = innerIndex == innerCategories.lastIndex
                                val isFirstInnerCategory = innerIndex == 0
                                if (isAllergenAgreement(innerCategory, innerCategory.modifiers.firstOrNull())) {
                                    innerCategory.modifiers?.forEach { childModifier ->
                                        items.add(
                                            AllergiesAgreementViewItem(
                                                category = innerCategory,
                                                modifier = childModifier,
                                                extraInfo = pizzaExtraInfo,
                                                parentCategoryName = modifier.name,
                                                parentModifierId = if (parentModifierId != 0L) parentModifierId else null
                                            )
                                        )
                                    }
                                } else {
                                    gridItems.add(
                                        ModifierTitleViewItem(
                                            title = innerCategory.name,
                                            category = innerCategory,
                                            extraInfo = pizzaExtraInfo.copy(
                                                isTitleLayout = true,
                                                isLastNestedModifier = hasChildrenAsSiblings || isLastInnerCategory,
                                                isFirstNestedModifier = isFirstInnerCategory
                                            )
                                        )
                                    )
                                    gridItems.addAll(innerCategory.modifiers.map { innerModifier ->
                                        NestedModifierViewItem(
                                            category = innerCategory,
                                            modifier = innerModifier,
                                            extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                            isLast = false
                                        )
                                    })
                                }
                            }
                            val hasSelections = modifier.modifierCategories?.any { nestedCategory ->
                                nestedCategory.isRequired() && nestedCategory.selectedModifiers.isNotEmpty()
                            } == true
                            // The clear button needs a non-default choice, a required inner
                            // category with a selection and a non-empty grid.
                            if (!modifier.isDefault && hasSelections && gridItems.isNotEmpty()) {
                                gridItems.add(
                                    ClearSelectionsButtonViewItem(
                                        parentCategory = accordionCategory,
                                        parentModifier = modifier,
                                        extraInfo = pizzaExtraInfo
                                    )
                                )
                            }
                            if (gridItems.isNotEmpty()) {
                                items.add(ModifierGridContainerViewItem(gridItems = gridItems, isLastContainer = true))
                                previousItemWasGridContainer = true
                            }
                        } else {
                            previousItemWasGridContainer = false
                        }
                        // Each accordion title records its expansion for the next title, and a
                        // collapsed one also clears the grid hint.
                        previousCategoryWasExpanded = isExpanded
                        previousCategoryWasAccordion = true
                    }
                }
            } else if ((!isGridOrAccordion || isCollectedDueToRenderChildrenSibling) && !category.modifiers.isNullOrEmpty()) {
                // Single-accordion layout. A required group is always expanded and marked last
                // nested, and an optional one reads accordionStates under the category name plus
                // parent id key, or the bare name when the id is 0.
                val isRequiredCategory = category.isRequired()
                val isCollapsible = !isRequiredCategory
                val stateKey = if (parentModifierId != 0L) "${category.name}_$parentModifierId" else category.name
                val isExpanded = if (isCollapsible) {
                    pizzaExtraInfo.accordionStates[stateKey] ?: false
                } else {
                    true
                }
                val accordionCategory = ProductModifierCategory().apply {
                    name = category.name
                    modifierCategoryId = parentModifierId
                    maxChoiceQuantity = 0
                    maxSelects = 0
                    minSelects = 0
                    isMandatory = isRequiredCategory
                    modifiers = emptyList()
                    selectedModifiers = emptyList()
                }
                items.add(
                    ModifierTitleViewItem(
                        title = category.name,
                        category = accordionCategory,
                        extraInfo = pizzaExtraInfo.copy(
                            isTitleLayout = false,
                            isAccordionExpanded = isExpanded,
                            previousCategoryWasAccordion = previousCategoryWasAccordion,
                            previousCategoryWasExpanded = previousCategoryWasExpanded,
                            isLastNestedModifier = isRequiredCategory,
                            isFirstNestedModifier = isFirstChoice,
                            previousItemWasGridContainer = previousItemWasGridContainer
                        )
                    )
                )
                // Only an optional group updates the accordion hints, so a required group leaves
                // the previous values for the next title.
                if (isCollapsible) {
                    previousCategoryWasExpanded = isExpanded
                    previousCategoryWasAccordion = true
                }

                val gridExtraInfo = pizzaExtraInfo.copy(isGridLayout = true)
                val gridItems = mutableListOf<ProductDetailsViewItem>()
                for (mod in category.modifiers) {
                    val genericItems = buildGenericModifierItems(
                        modifier = mod,
                        category = category,
                        extraInfo = gridExtraInfo
                    )
                    gridItems.addAll(genericItems)
                }

                // The grid is always added. isLastContainer and isAccordionCollapsed both follow
                // the expansion state, and the grid hint is set only when expanded.
                items.add(
                    ModifierGridContainerViewItem(
                        gridItems = gridItems,
                        isLastContainer = isExpanded,
                        isAccordionCollapsed = !isExpanded
                    )
                )
                previousItemWasGridContainer = isExpanded
            } else {
                // Reached for groups that are not flagged childrenAsSiblings but have choices with
                // nested categories and were not collected through renderChildrenSibling. They are
                // handled per choice as in the first layout.
                val categoryModifiers = category.modifiers
                if (categoryModifiers != null) {
                    for ((modifierIndex, modifier) in categoryModifiers.withIndex()) {
                        if (!modifier.hasChildren() || modifier.modifierCategories.isNullOrEmpty()) continue

                        val isFirstModifier = modifierIndex == 0
                        val isLastModifier = modifierIndex == categoryModifiers.lastIndex
                        val useHybridApproach = modifier.metaDataList.orEmpty().any { it == ProductLayoutFlags.childrenAsSiblingsV2 } ||
                            hasChildrenAsSiblingsV2
                        val innerCategories = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()

                        if (useHybridApproach && innerCategories.isNotEmpty()) {
                            items.add(
                                ModifierTitleViewItem(
                                    title = modifier.name,
                                    category = category,
                                    extraInfo = pizzaExtraInfo.copy(
                                        isTitleLayout = false,
                                        previousCategoryWasAccordion = previousCategoryWasAccordion,
                                        previousCategoryWasExpanded = previousCategoryWasExpanded,
                                        isLastNestedModifier = isLastCategory && isLastModifier,
                                        isFirstNestedModifier = isFirstChoice && isFirstModifier,
                                        previousItemWasGridContainer = previousItemWasGridContainer
                                    )
                                )
                            )
                            for (innerCategory in innerCategories) {
                                val nestedTitleItem = ModifierTitleViewItem(
                                    title = innerCategory.name,
                                    category = innerCategory,
                                    extraInfo = pizzaExtraInfo.copy(
                                        isTitleLayout = true,
                                        isLastNestedModifier = innerCategories.last() == innerCategory,
                                        isFirstNestedModifier = innerCategories.first() == innerCategory,
                                        previousItemWasGridContainer = false
                                    )
                                )
                                val gridItems = innerCategory.modifiers.map { innerModifier ->
                                    NestedModifierViewItem(
                                        category = innerCategory,
                                        modifier = innerModifier,
                                        extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                        isLast = false
                                    )
                                }
                                val isLastInnerCategory = innerCategories.last() == innerCategory
                                items.add(
                                    ModifierGridContainerViewItem(
                                        gridItems = listOf(nestedTitleItem) + gridItems,
                                        isLastContainer = (isLastInnerCategory && isLastModifier) || isLastCategory
                                    )
                                )
                                previousItemWasGridContainer = true
                            }
                            previousCategoryWasAccordion = false
                            previousCategoryWasExpanded = false
                            continue
                        }

                        val modifierName = modifier.name
                        val stateKey = if (parentModifierId != 0L) "${modifierName}_$parentModifierId" else modifierName
                        val isExpanded = pizzaExtraInfo.accordionStates[stateKey] ?: false
                        val accordionCategory = ProductModifierCategory().apply {
                            name = modifierName
                            modifierCategoryId = parentModifierId
                            maxChoiceQuantity = 0
                            maxSelects = 0
                            minSelects = 0
                            isMandatory = false
                            modifiers = emptyList()
                            selectedModifiers = emptyList()
                        }
                        items.add(
                            ModifierTitleViewItem(
                                title = modifier.name,
                                category = accordionCategory,
                                extraInfo = pizzaExtraInfo.copy(
                                    isTitleLayout = false,
                                    isAccordionExpanded = isExpanded,
                                    previousCategoryWasAccordion = previousCategoryWasAccordion,
                                    previousCategoryWasExpanded = previousCategoryWasExpanded,
                                    isLastNestedModifier = false,
                                    isFirstNestedModifier = isFirstChoice && isFirstModifier,
                                    previousItemWasGridContainer = previousItemWasGridContainer
                                )
                            )
                        )
                        if (isExpanded) {
                            val gridItems = mutableListOf<ProductDetailsViewItem>()
                            for ((innerIndex, innerCategory) in innerCategories.withIndex()) {
                                val isFirstInnerCategory = innerIndex == 0
                                if (isAllergenAgreement(innerCategory, innerCategory.modifiers.firstOrNull())) {
                                    innerCategory.modifiers?.forEach { childModifier ->
                                        items.add(
                                            AllergiesAgreementViewItem(
                                                category = innerCategory,
                                                modifier = childModifier,
                                                extraInfo = pizzaExtraInfo,
                                                parentCategoryName = modifier.name,
                                                parentModifierId = if (parentModifierId != 0L) parentModifierId else null
                                            )
                                        )
                                    }
                                } else {
                                    gridItems.add(
                                        ModifierTitleViewItem(
                                            title = innerCategory.name,
                                            category = innerCategory,
                                            extraInfo = pizzaExtraInfo.copy(
                                                isTitleLayout = true,
                                                isLastNestedModifier = true,
                                                isFirstNestedModifier = isFirstInnerCategory
                                            )
                                        )
                                    )
                                    gridItems.addAll(innerCategory.modifiers.map { innerModifier ->
                                        NestedModifierViewItem(
                                            category = innerCategory,
                                            modifier = innerModifier,
                                            extraInfo = pizzaExtraInfo.copy(isGridLayout = true),
                                            isLast = false
                                        )
                                    })
                                }
                            }
                            val hasSelections = modifier.modifierCategories?.any { nestedCategory ->
                                nestedCategory.isRequired() && nestedCategory.selectedModifiers.isNotEmpty()
                            } == true
                            if (!modifier.isDefault && hasSelections && gridItems.isNotEmpty()) {
                                gridItems.add(
                                    ClearSelectionsButtonViewItem(
                                        parentCategory = accordionCategory,
                                        parentModifier = modifier,
                                        extraInfo = pizzaExtraInfo
                                    )
                                )
                            }
                            if (gridItems.isNotEmpty()) {
                                items.add(ModifierGridContainerViewItem(gridItems = gridItems, isLastContainer = true))
                                previousItemWasGridContainer = true
                            }
                        } else {
                            previousItemWasGridContainer = false
                        }
                        // Both hints are updated after each choice accordion, whether or not it
                        // was expanded.
                        previousCategoryWasAccordion = true
                        previousCategoryWasExpanded = isExpanded
                    }
                }
            }
        }
    }

    return items
}

/**
 * Builds a childrenAsSiblings category for buildCategoryListItems without a category header. It
 * walks the choices in order: choices reporting children go through buildModifierWithChildren, and
 * the rest go through buildGenericModifierItems.
 */
private fun buildChildModifierItems(
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo
): List<ProductDetailsViewItem> {
    val items = mutableListOf<ProductDetailsViewItem>()

    // localExtraInfo starts with the caller's hints and is replaced after every choice, so each
    // choice sees the accordion state of the choice just before it.
    var localExtraInfo = extraInfo
    category.modifiers.forEach { modifier ->
        if (modifier.hasChildren()) {
            // After this call the next choice is told an accordion preceded it, expanded when
            // isCategoryIncluded holds for this choice's name, the same key
            // buildModifierWithChildren uses.
            val modifierWithChildrenItems = buildModifierWithChildren(
                modifier = modifier,
                parentCategory = category,
                extraInfo = localExtraInfo
            )
            items.addAll(modifierWithChildrenItems)

            // Update localExtraInfo to track nested modifier state
            localExtraInfo = localExtraInfo.copy(
                previousCategoryWasAccordion = true,
                previousCategoryWasExpanded = localExtraInfo.isCategoryIncluded(modifier.name)
            )
        } else {
            // A leaf choice resets both hints to false for the choice that follows.
            val modifierItems = buildGenericModifierItems(
                modifier = modifier,
                category = category,
                extraInfo = localExtraInfo
            )
            items.addAll(modifierItems)

            // Update localExtraInfo for non-expandable modifiers
            localExtraInfo = localExtraInfo.copy(
                previousCategoryWasAccordion = false,
                previousCategoryWasExpanded = false
            )
        }
    }

    return items
}
