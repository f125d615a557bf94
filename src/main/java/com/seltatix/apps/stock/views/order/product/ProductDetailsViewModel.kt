/*
 * Runs a product-customization screen backed by a ProductModel that is wrapped in a
 * TransactionalModelStack. It applies selections, deselections and quantity changes to the model's
 * nested category and modifier tree, checks required choices before adding the product to the
 * basket or updating a basket item, and publishes each result as a ProductDetailsUiState on
 * LiveData. Most public actions change the model first and then call postCurrentState,
 * postExtraInfoState or postSummaryState, which rebuild the state together with the shared
 * accordionStates map and the last-category accordion flags. loadProduct must run first, because
 * the model is only assigned inside its background task. A failed validation stores currentError
 * and highlightedModifierIds, and hasHighlightedUnmetRequirement later reads both of them.
 */
package com.seltatix.apps.stock.views.order.product

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.UpdateSelectedModifierOptions
import com.seltatix.drabelio.core.api.DeliveryMode
import resource.Resource as Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger as AppLog
import app.order3.findCategory
import app.order3.findModifier
import app.order3.findModifierById
import app.order3.findModifierIn
import app.order3.findCategoryIn
import app.order3.findCategoryByModifierId
import app.order3.hasSelectedModifiers
import app.order3.hasMetaData
import app.order3.isRequired
import app.order3.isSingleChoice
import app.order3.nestedSelectedModifiers
import app.order3.getChooseLabel
import app.order3.getSelectedQuantity
import app.talletra.CartAction
import app.talletra.ModifierAction
import productoptions.ProductDetailsOptions
import productoptions.ProductMeta
import app.store.AppSession
import app.store.Menu2
import app.model2.CacheMode
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel responsible for managing all data and business logic related to the product
 * detail screen, handling product details, customizations, and add-to-cart actions.
 *
 *  This checks all the validations for form, pizza and regular modifiers.
 *  It also manages the selection/deselection and update of quantities for the same.
 */
class ProductDetailsViewModel : ViewModel() {

    /**
     * Set to true by addToBasket and updateBasketProduct before they validate, and reset by
     * resetState. While it is false, hasHighlightedUnmetRequirement always answers false, so
     * nothing is highlighted before the first add attempt.
     */
    private var initialized: Boolean = false
    /**
     * The error from the last failed validation, or null after a validation passes or after
     * resetState. For grid-layout categories, getHighlightedModifierIds and isInErrorScope read
     * its titleModifierId to limit highlighting to one title modifier.
     */
    private var currentError: FormValidationError? = null
    /**
     * Indexes of the burger slots that are currently visible. Null means the posting methods fall
     * back to the visibleBurgerIndices of the last posted state. loadProduct clears it, and the
     * burger methods and postExtraInfoState overwrite it.
     */
    private var selectedIndexes: Set<Int>? = null
    /**
     * Assigned only inside the task started by loadProduct. Every currentProductModel() call reads
     * through it, so it throws until that task has run.
     */
    private lateinit var transactionalProductModel: TransactionalModelStack
    /**
     * The default context for launchTask. Because it is a single-thread executor, the code of
     * those tasks runs on one thread. onCleared closes it.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Written only with postValue, so any thread may update it. Several methods read back its
     * current value's options to use as the baseline for the next post.
     */
    private val stateLiveData = MutableLiveData<ProductDetailsUiState>()
    /**
     * Starts as false. launchTask sets it to true before a task and back to false in its finally
     * block. The add and update flows also set it to false themselves before they post their
     * completion event.
     */
    private val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Carries results such as validation errors, completion and failures, each wrapped in Event,
     * which is the imported Resource type under an alias.
     */
    private val eventLiveData = MutableLiveData<Event<ProductResult>>()
    /**
     * Maps an accordion key to whether it is expanded. A key is a category name, a modifier name,
     * or "name_categoryId" for categories that have no modifiers and no selections. A
     * LinkedHashMap keeps keys in insertion order, and this same instance is handed to every
     * posted ProductDetailsOptions.
     */
    private val accordionStates: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Modifier ids to highlight after a failed validation. getHighlightedModifierIds fills it, and
     * it is emptied when validation passes or when resetState runs.
     */
    private var highlightedModifierIds: Set<Long> = emptySet()
    /**
     * applyChanges matches this and the two names below as case-insensitive substrings, to choose
     * a summary post instead of a full post.
     */
    private val burgerTemperatureCategoryName = "Burger Temperature"
    private val noPinkModifierName = "No Pink"
    private val somePinkModifierName = "Some Pink"

    /**
     * Calculates whether the last category is shown as an accordion and whether it is expanded,
     * considering both top-level and nested sub-accordions.
     */
    private fun calculateLastCategoryAccordionState(accordionStatesMap: Map<String, Boolean>? = null): Pair<Boolean, Boolean> {
        // Without categories there is no last category, so the answer is "no accordion, not
        // expanded".
        val categories = currentProductModel().categories
        if (categories.isEmpty()) return Pair(false, false)

        val lastCategory = categories.last()
        // Callers may pass their own map, for example the accordionStates inside a pending
        // ProductDetailsOptions. Otherwise the shared field is used.
        val effectiveAccordionStates = accordionStatesMap ?: accordionStates

        // --- PIZZA GRAPH SPECIAL HANDLING ---
        // If the last category contains the pizza graph meta, look for the accordion inside
        // the sub-categories of the selected pizza modifier.
        val categoryHasPizzaMeta =
            lastCategory.metaDataList.orEmpty().any { it == ProductMeta.pizzaGraph }
        // When the last category carries the pizza-graph meta, the accordion is searched for
        // inside the selected pizza. If no pizza is selected, or the selected one has no
        // sub-categories, control falls through to the generic logic below.
        if (categoryHasPizzaMeta) {
            // Only the first selected pizza is inspected, even if the category allows several.
            val selectedPizza = lastCategory.modifiers?.firstOrNull { lastCategory.isSelected(it) }
            if (selectedPizza != null && selectedPizza.hasChildren() && !selectedPizza.modifierCategories.isNullOrEmpty()) {
                val subCategories = selectedPizza.modifierCategories.orEmpty()
                val selectedPizzaId = selectedPizza.modifierId.toString()

                var bestPizzaAccordionName: String? = null
                var parentModifierId: String? = null

                // Later matches overwrite earlier ones, so the candidate found last in the walk
                // wins, not the first one.
                for (subCategory in subCategories) {
                    // Only consider selected modifiers
                    val selectedModifiersForSubCategory =
                        subCategory.modifiers?.filter { subCategory.isSelected(it) } ?: emptyList()

                    // Each selected modifier of a sub-category is examined through its own nested
                    // categories, which are the sub-sub categories.
                    for (selMod in selectedModifiersForSubCategory) {
                        // Sub-sub categories of this selected modifier
                        for (subSub in selMod.modifierCategories.orEmpty()) {
                            val isHorizontal = subSub.metaDataList.orEmpty()
                                .any { it == ProductMeta.gridLayout }

                            val subSubHasPizzaMeta = subSub.metaDataList.orEmpty()
                                .any { it.key == ProductMeta.pizzaGraph.key && it.value == ProductMeta.pizzaGraph.value }
                            val modifierHasPizzaMeta = selMod.metaDataList.orEmpty()
                                .any { it.key == ProductMeta.pizzaGraph.key && it.value == ProductMeta.pizzaGraph.value }
                            val subCategoryHasPizzaMeta = subCategory.metaDataList.orEmpty()
                                .any { it.key == ProductMeta.pizzaGraph.key && it.value == ProductMeta.pizzaGraph.value }
                            // True when the pizza-graph meta sits on any of the three levels: the
                            // sub-sub category, the selected modifier or the sub-category. In that
                            // case a nested accordion does not stop this sub-sub category from
                            // counting.
                            val renderChildrenSibling = subSubHasPizzaMeta || modifierHasPizzaMeta || subCategoryHasPizzaMeta

                            // True when any modifier in the sub-sub category opens its own nested
                            // categories, meaning it would render as a deeper accordion.
                            val hasNestedAccordion = subSub.modifiers?.any {
                                it.hasChildren() && !it.modifierCategories.isNullOrEmpty()
                            } == true

                            val isOptional = !subSub.isRequired()

                            // Optional, non-empty sub-sub categories qualify when they have no
                            // nested accordion or when the pizza-graph meta forces sibling
                            // rendering. Inside them, a nested modifier with children that is not
                            // marked display-children-as-siblings is preferred over the category's
                            // own name.
                            if ((!hasNestedAccordion || renderChildrenSibling) && isOptional && !subSub.modifiers.isNullOrEmpty()) {
                                // Prefer nested modifiers with children that are not shown as sibling accordions
                                var foundNested = false
                                for (nestedMod in subSub.modifiers.orEmpty()) {
                                    if (nestedMod.hasChildren() && !nestedMod.modifierCategories.isNullOrEmpty() &&
                                        nestedMod.metaDataList.orEmpty().none { it == ProductMeta.displayChildrenAsSiblings }
                                    ) {
                                        bestPizzaAccordionName = nestedMod.name
                                        parentModifierId = selMod.modifierId.toString()
                                        foundNested = true
                                    }
                                }
                                // With no such nested modifier, the sub-sub category itself is the
                                // accordion, keyed under the selected modifier's id.
                                if (!foundNested) {
                                    bestPizzaAccordionName = subSub.name
                                    parentModifierId = selMod.modifierId.toString()
                                    AppLog.debug(
                                        "calculateLastCategoryAccordionState: Found accordion category: $bestPizzaAccordionName, parentId=$parentModifierId, wasCollectedDueToRenderChildrenSibling: $renderChildrenSibling"
                                    )
                                }
                                // A qualifying sub-sub category is never also checked by the
                                // horizontal branch below.
                                continue
                            }

                            // For grid-layout sub-sub categories, the accordion candidate is a
                            // nested modifier with children that lacks the
                            // display-children-as-siblings meta.
                            if (isHorizontal) {
                                for (nestedMod in subSub.modifiers.orEmpty()) {
                                    if (nestedMod.hasChildren() && !nestedMod.modifierCategories.isNullOrEmpty()) {
                                        val hasDisplaySiblings = nestedMod.metaDataList.orEmpty()
                                            .any { it == ProductMeta.displayChildrenAsSiblings }
                                        AppLog.debug(
                                            "calculateLastCategoryAccordionState: Nested modifier in display-children-as-siblings: ${nestedMod.name}, hasDisplaySiblings2: $hasDisplaySiblings"
                                        )
                                        if (!hasDisplaySiblings) {
                                            bestPizzaAccordionName = nestedMod.name
                                            parentModifierId = selMod.modifierId.toString()
                                            AppLog.debug(
                                                "calculateLastCategoryAccordionState: Found accordion in display-children-as-siblings: $bestPizzaAccordionName, parentId=$parentModifierId"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Both flags test the same grid-layout meta. In grid sub-categories, a
                    // child-bearing modifier that is not marked as siblings becomes the candidate,
                    // keyed under the selected pizza's id.
                    val subCategoryIsGrid = subCategory.metaDataList.orEmpty()
                        .any { it == ProductMeta.gridLayout }
                    val subCategoryIsGridLayout = subCategory.metaDataList.orEmpty()
                        .any { it == ProductMeta.gridLayout }
                    if (subCategoryIsGrid) {
                        for (nestedMod in subCategory.modifiers.orEmpty()) {
                            if (nestedMod.hasChildren() && !nestedMod.modifierCategories.isNullOrEmpty() &&
                                nestedMod.metaDataList.orEmpty().none { it == ProductMeta.displayChildrenAsSiblings }
                            ) {
                                bestPizzaAccordionName = nestedMod.name
                                parentModifierId = selectedPizzaId
                            }
                        }
                    } else if (subCategoryIsGridLayout) {
                        for (nestedMod in subCategory.modifiers.orEmpty()) {
                            if (nestedMod.hasChildren() && !nestedMod.modifierCategories.isNullOrEmpty() &&
                                nestedMod.metaDataList.orEmpty().none { it == ProductMeta.displayChildrenAsSiblings }
                            ) {
                                bestPizzaAccordionName = nestedMod.name
                                parentModifierId = selectedPizzaId
                            }
                        }
                    } else {
                        // A non-grid sub-category counts as an accordion on its own only if it is
                        // optional, has modifiers and is not marked display-children-as-siblings.
                        // In that case parentModifierId is left as it was.
                        val isSubCategoryOptional = !subCategory.isRequired()
                        val hasModifiers = !subCategory.modifiers.isNullOrEmpty()
                        val isGridLayout = subCategory.metaDataList.orEmpty()
                            .any { it == ProductMeta.gridLayout }
                        val hasDisplaySiblings = subCategory.metaDataList.orEmpty()
                            .any { it == ProductMeta.displayChildrenAsSiblings }
                        if (isSubCategoryOptional && hasModifiers && !isGridLayout && !hasDisplaySiblings) {
                            bestPizzaAccordionName = subCategory.name
                            AppLog.debug("calculateLastCategoryAccordionState: Found optional nested accordion: $bestPizzaAccordionName")
                        }
                    }
                }

                // The stored key adds the parent id. For example, "Extras" under parent modifier
                // 42 is looked up as "Extras_42", and the plain name "Extras" is the fallback when
                // the suffixed key is absent.
                if (bestPizzaAccordionName != null) {
                    // Build a unique key for pizza-selected accordion names
                    val uniqueName =
                        if (parentModifierId != null) "${bestPizzaAccordionName}_$parentModifierId" else bestPizzaAccordionName
                    // A missing entry, null, counts as collapsed, so only an explicit true reports
                    // the accordion as expanded.
                    val isExpanded =
                        effectiveAccordionStates[uniqueName] ?: effectiveAccordionStates[bestPizzaAccordionName]
                    if (isExpanded == true) return Pair(true, true)
                    return Pair(true, false)
                }
                // A selected pizza with sub-categories but no candidate accordion is reported as
                // an accordion that is expanded.
                return Pair(true, true)
            }
        }

        // --- GENERIC LOGIC ---

        val isOptional = !lastCategory.isRequired()
        val isGridLayout = lastCategory.metaDataList.orEmpty()
            .any { it == ProductMeta.gridLayout }
        // Both sides of the "or" require isOptional, so the value is simply whether the last
        // category is optional.
        val hasAccordion = isOptional && isGridLayout || isOptional && !isGridLayout

        // An optional last category is expanded only when accordionStates explicitly holds true
        // under its name.
        val isExpanded = if (hasAccordion) {
            effectiveAccordionStates[lastCategory.name] ?: false
        } else {
            false
        }

        val candidateNames = ArrayList<String>()
        val displayHorizontalInNestedList = lastCategory.metaDataList.orEmpty()
            .any { it == ProductMeta.gridLayout }

        // In a grid-layout last category, every modifier with nested categories is a candidate.
        // Otherwise only the selected ones are.
        for (modifier in lastCategory.modifiers.orEmpty()) {
            val isCandidateModifier =
                if (displayHorizontalInNestedList) {
                    modifier.hasChildren() && !modifier.modifierCategories.isNullOrEmpty()
                } else {
                    lastCategory.isSelected(modifier) && modifier.hasChildren() && !modifier.modifierCategories.isNullOrEmpty()
                }
            if (!isCandidateModifier) continue

            // Each candidate's nested categories add their own names when they are optional,
            // non-empty, non-grid and not marked display-children-as-siblings. A sibling-marked
            // category adds its child-bearing modifiers instead.
            for (nestedCategory in modifier.modifierCategories.orEmpty()) {
                val isNestedOptional = !nestedCategory.isRequired()
                val nestedHasChildren = !nestedCategory.modifiers.isNullOrEmpty()
                val isDisplayHorizontal = nestedCategory.metaDataList.orEmpty()
                    .any { it == ProductMeta.gridLayout }
                val categoryHasDisplaySiblings = nestedCategory.metaDataList.orEmpty()
                    .any { it == ProductMeta.displayChildrenAsSiblings }
                AppLog.debug("calculateLastCategoryAccordionState: Nested category = ${nestedCategory.name}, isOptional = $isNestedOptional, hasNestedModifiers = $nestedHasChildren, isGridLayout = $isDisplayHorizontal, categoryHasDisplaySiblings2 = $categoryHasDisplaySiblings")
                if (isNestedOptional && nestedHasChildren && !isDisplayHorizontal && !categoryHasDisplaySiblings) {
                    AppLog.debug("calculateLastCategoryAccordionState: Found nested accordion = ${nestedCategory.name}")
                    candidateNames.add(nestedCategory.name)
                } else if (categoryHasDisplaySiblings) {
                    for (nestedMod in nestedCategory.modifiers.orEmpty()) {
                        // Skip nested modifiers that are themselves displayed as sibling accordions
                        if (nestedMod.metaDataList.orEmpty().any { it == ProductMeta.displayChildrenAsSiblings }) {
                            continue
                        }
                        if (nestedMod.hasChildren() && !nestedMod.modifierCategories.isNullOrEmpty()) {
                            candidateNames.add(nestedMod.name)
                        }
                    }
                }
            }
            // The candidate modifier's own name is added after its nested entries, so
            // candidateNames.last() is always the name of the last candidate modifier.
            if (modifier.hasChildren() && !modifier.modifierCategories.isNullOrEmpty()) {
                candidateNames.add(modifier.name)
            }
        }

        // An expanded last candidate makes the result (true, true), whatever the last category
        // itself reports.
        if (candidateNames.isNotEmpty()) {
            val isLastCandidateExpanded = effectiveAccordionStates[candidateNames.last()]
            if (isLastCandidateExpanded == true) {
                return Pair(true, true)
            }
        }
        // For example, an optional last category whose name maps to false, with no expanded
        // candidate, yields (true, false).
        return Pair(hasAccordion, isExpanded)
    }

    /**
     * Aggregate mode compares the summed quantity. For example, a minimum of 3 with selected
     * quantities 1 and 2 is met. Otherwise the count of distinct selections must reach
     * max(minSelects, 1 if mandatory else 0). In both modes, a selected default modifier satisfies
     * the requirement on its own.
     */
    private fun isRequirementMet(category: ProductModifierCategory): Boolean =
        if (category.minAggregateQuantity > 0) {
            category.selectedModifiers.sumOf { it.quantity } >= category.minAggregateQuantity || hasDefaultSelected(category)
        } else {
            val min = maxOf(category.minSelects, if (category.isMandatory) 1 else 0)
            category.selectedModifiers.size >= min || hasDefaultSelected(category)
        }

    /**
     * Checks the category's own requirement first, then searches the nested customizations of each
     * selected modifier in selection order. It returns the first error found.
     */
    private fun findFirstErrorInCategory(category: ProductModifierCategory): FormValidationError? {
        if (category.isRequired() && !isRequirementMet(category)) {
            return FormValidationError(category.name, category.getChooseLabel(), category)
        }
        for (selectedModifier in category.selectedModifiers) {
            findErrorInModifier(selectedModifier.productModifier, category)?.let { return it }
        }
        return null
    }

    /**
     * Treats the first modifier that has nested categories as the category's title, and validates
     * that title's children. Categories without such a modifier produce no error.
     */
    private fun findErrorInTitleModifier(category: ProductModifierCategory, parentModifier: ProductModifier): FormValidationError? {
        val titleModifier = category.modifiers.firstOrNull {
            it.hasChildren() && !it.modifierCategories.isNullOrEmpty()
        } ?: return null
        return findErrorInModifierChildren(titleModifier, category, titleModifier.modifierId)
    }

    /**
     * Child categories are de-duplicated by modifierCategoryId, so a repeated category is checked
     * once. An unmet child category produces an error titled with the modifier's name, and deeper
     * errors come from findErrorInModifier.
     */
    private fun findErrorInModifierChildren(
        modifier: ProductModifier,
        parentCategory: ProductModifierCategory,
        titleModifierId: Long
    ): FormValidationError? {
        val childCategories = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()
        for (childCategory in childCategories) {
            if (childCategory.isRequired() && !isRequirementMet(childCategory)) {
                return FormValidationError(
                    modifier.name,
                    childCategory.getChooseLabel(),
                    childCategory,
                    titleModifierId = titleModifierId
                )
            }
            for (selectedChildModifier in childCategory.selectedModifiers) {
                findErrorInModifier(selectedChildModifier.productModifier, childCategory)?.let { return it }
            }
        }
        return null
    }

    /**
     * Walks a selected modifier's nested categories depth-first. Hidden modifiers are not checked
     * at all. Here a requirement counts as met by any selection or a selected default, without the
     * minimum counts used in isRequirementMet.
     */
    private fun findErrorInModifier(modifier: ProductModifier, parentCategory: ProductModifierCategory): FormValidationError? {
        if (isHiddenModifier(modifier)) return null
        val categoriesToValidate = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()
        for (categoryToValidate in categoriesToValidate) {
            val childRequirementMet = categoryToValidate.selectedModifiers.isNotEmpty() || hasDefaultSelected(categoryToValidate)

            // Categories with hidden modifiers are skipped unless their requirement is still open
            if (hasHiddenModifiers(categoryToValidate) && (!categoryToValidate.isRequired() || childRequirementMet)) {
                continue
            }
            if (categoryToValidate.isRequired() && !childRequirementMet) {
                // Always attach the error to the parent category so the UI shows it in the correct accordion
                return FormValidationError(
                    parentCategory.name,
                    "Choose Customization",
                    parentCategory,
                    titleModifierId = modifier.modifierId
                )
            }
            if (categoryToValidate.selectedModifiers.isNotEmpty()) {
                for (selectedNestedModifier in categoryToValidate.selectedModifiers) {
                    // The recursion passes the original parentCategory down, so even a deeply
                    // nested gap is reported against the top-level category.
                    findErrorInModifier(selectedNestedModifier.productModifier, parentCategory)?.let { return it }
                }
            }
        }
        return null
    }

    /**
     * Empties the category's selections and then, for each of its modifiers, recurses into that
     * modifier's nested categories and clears the modifier's own selection list.
     */
    private fun clearSelections(category: ProductModifierCategory) {
        category.selectedModifiers?.clear()
        category.modifiers?.forEach { m ->
            m.modifierCategories?.forEach { clearSelections(it) }
            m.selectedModifiers?.clear()
        }
    }

    /**
     * Follows the same walk as findErrorInModifier, but any error carries the caller's errorTitle,
     * titleModifierId and outer category. A gap deep inside a grid item is therefore reported on
     * the grid category that contains it.
     */
    private fun findErrorInCustomizeModifier(
        modifier: ProductModifier,
        parentCategory: ProductModifierCategory,
        errorTitle: String,
        titleModifierId: Long,
        customizeBurgerCategory: ProductModifierCategory
    ): FormValidationError? {
        if (isHiddenModifier(modifier)) return null
        val categoriesToValidate = modifier.modifierCategories?.distinctBy { it.modifierCategoryId } ?: emptyList()
        for (categoryToValidate in categoriesToValidate) {
            val childRequirementMet = categoryToValidate.selectedModifiers.isNotEmpty() || hasDefaultSelected(categoryToValidate)

            if (hasHiddenModifiers(categoryToValidate) && (!categoryToValidate.isRequired() || childRequirementMet)) {
                continue
            }
            if (categoryToValidate.isRequired() && !childRequirementMet) {
                return FormValidationError(
                    errorTitle,
                    "Choose Customization",
                    customizeBurgerCategory,
                    titleModifierId = titleModifierId
                )
            }
            if (categoryToValidate.selectedModifiers.isNotEmpty()) {
                for (selectedNestedModifier in categoryToValidate.selectedModifiers) {
                    findErrorInCustomizeModifier(
                        selectedNestedModifier.productModifier,
                        parentCategory,
                        errorTitle,
                        titleModifierId,
                        customizeBurgerCategory
                    )?.let { return it }
                }
            }
        }
        return null
    }

    /**
     * Removes the current selections of every category, iterating over a copy so the removal does
     * not change the list being walked. It then recurses into every modifier that has children,
     * whether or not that modifier was selected.
     */
    private fun clearSelectedModifiersRecursively(categories: List<ProductModifierCategory>?) {
        categories?.forEach { category ->
            for (sel in category.selectedModifiers.toList()) {
                category.removeSelectedModifier(sel.productModifier)
            }
            // Continue recursively for all sub-modifiers
            for (mod in category.modifiers) {
                if (mod.hasChildren()) {
                    clearSelectedModifiersRecursively(mod.modifierCategories)
                }
            }
        }
    }

    /**
     * Used when the product has a pizza-graph category. Pizza categories are left out here because
     * findPizzaError checks them separately.
     */
    private fun findFirstCategoryError(): FormValidationError? {
        val standardCategories = currentProductModel().categories.filter {
            it.metaDataList.orEmpty().none { meta -> meta == ProductMeta.pizzaGraph }
        }

        // --- Pass 1: Check mandatory requirements for all categories ---

        for (category in standardCategories) {
            // Grid-layout categories are checked only through findErrorInCategory, which walks
            // their title modifiers and grid items instead of the category's own minimum.
            if (category.hasMetaData(ProductMeta.gridLayout)) {
                findErrorInCategory(category, null)?.let { return it }
                continue
            }
            if (category.isRequired() && !isRequirementMet(category)) {
                return FormValidationError(category.name, category.getChooseLabel(), category)
            }
            for (selectedModifier in category.selectedModifiers) {
                findErrorInModifier(selectedModifier.productModifier, category)?.let { return it }
            }
        }

        // --- Pass 2: Check optional modifiers' required sub-groups ---

        for (category in standardCategories) {
            // The second pass goes through optional, non-grid categories that have selections,
            // after every required category has passed.
            if (!category.hasMetaData(ProductMeta.gridLayout) && !category.isRequired() && category.selectedModifiers.isNotEmpty()) {
                findErrorInSelectedModifiers(category)?.let { return it }
            }
        }

        return null
    }

    /**
     * Returns the first nested-customization error among the category's selected modifiers, in
     * selection order.
     */
    private fun findErrorInSelectedModifiers(category: ProductModifierCategory): FormValidationError? {
        for (selectedModifier in category.selectedModifiers) {
            findErrorInModifier(selectedModifier.productModifier, category)?.let { return it }
        }
        return null
    }

    /**
     * Adds the id of each selected child under the title modifier that still has an unmet nested
     * requirement. It only adds to the set passed in.
     */
    private fun collectTitleModifierIds(titleModifier: ProductModifier, modifierIds: MutableSet<Long>) {
        titleModifier.modifierCategories?.forEach { childCategory ->
            for (selectedModifier in childCategory.selectedModifiers) {
                if (hasUnselectedRequirement(selectedModifier.productModifier)) {
                    modifierIds.add(selectedModifier.productModifier.modifierId)
                }
            }
        }
    }

    /**
     * Follows the same two passes as findFirstCategoryError, but over every category, pizza-graph
     * ones included. findFirstValidationError uses it when the product has no pizza graph.
     */
    private fun findFirstError(): FormValidationError? {
        for (category in currentProductModel().categories) {
            if (category.hasMetaData(ProductMeta.gridLayout)) {
                findErrorInCategory(category, null)?.let { return it }
                continue
            }
            if (category.isRequired() && !isRequirementMet(category)) {
                return FormValidationError(category.name, category.getChooseLabel(), category)
            }
            for (selectedModifier in category.selectedModifiers) {
                findErrorInModifier(selectedModifier.productModifier, category)?.let { return it }
            }
        }
        for (category in currentProductModel().categories) {
            if (!category.hasMetaData(ProductMeta.gridLayout) && !category.isRequired() && category.selectedModifiers.isNotEmpty()) {
                findErrorInSelectedModifiers(category)?.let { return it }
            }
        }
        return null
    }

    /**
     * Only direct selections of the error category are checked. A selected modifier is highlighted
     * when something required below it is still empty.
     */
    private fun collectSelectedModifierIds(errorCategory: ProductModifierCategory, modifierIds: MutableSet<Long>) {
        for (selectedModifier in errorCategory.selectedModifiers) {
            if (hasUnselectedRequirement(selectedModifier.productModifier)) {
                modifierIds.add(selectedModifier.productModifier.modifierId)
            }
        }
    }

    /**
     * Adds the ids of selected grid items in the title modifier's subtitle categories that still
     * have unmet nested requirements.
     */
    private fun collectSubtitleModifierIds(titleModifier: ProductModifier, modifierIds: MutableSet<Long>) {
        titleModifier.modifierCategories?.forEach { subtitleCategory ->
            for (selectedGridItem in subtitleCategory.selectedModifiers) {
                if (hasUnselectedRequirement(selectedGridItem.productModifier)) {
                    modifierIds.add(selectedGridItem.productModifier.modifierId)
                }
            }
        }
    }

    /**
     * Requires currentError to be set to the error being highlighted, which both add flows do
     * before calling it.
     */
    private fun getHighlightedModifierIds(errorCategory: ProductModifierCategory): Set<Long> {
        val highlightedIds = LinkedHashSet<Long>()
        // For a grid category with a current error, only the title modifier matching
        // titleModifierId is examined. If no title id or no match exists, the set stays empty and
        // the code after this branch is not reached.
        if (errorCategory.hasMetaData(ProductMeta.gridLayout)) {
            if (currentError != null) {
                val titleModifierId = currentError!!.titleModifierId
                if (titleModifierId != null) {
                    errorCategory.modifiers?.forEach { titleModifier ->
                        if (titleModifier.modifierId == titleModifierId) {
                            if (titleModifier.hasMetaData(ProductMeta.displayChildrenAsSiblings)) {
                                collectTitleModifierIds(titleModifier, highlightedIds)
                            } else {
                                collectSubtitleModifierIds(titleModifier, highlightedIds)
                            }
                        }
                    }
                }
                return highlightedIds
            }
        }
        collectSelectedModifierIds(errorCategory, highlightedIds)
        return highlightedIds
    }

    /**
     * For a single-choice required category outside allergen scope, a dismissal does nothing, so
     * the only selection cannot be removed this way.
     */
    private fun deselectModifier(category: ProductModifierCategory, modifier: ProductModifier) {
        val isInAllergenScope = isInAllergenScope(category, modifier)
        if (!category.isSingleChoice() || !category.isRequired() || isInAllergenScope) {

            // Nested selections are cleared before the modifier itself is removed, so no child
            // choices are left behind under an unselected parent.
            if (modifier.hasChildren()) {
                clearSelectedModifiersRecursively(modifier.modifierCategories)
            }
            category.removeSelectedModifier(modifier, false)

            // In the allergen scope, the owning title is deselected once none of its nested categories has a selection
            if (isInAllergenScope) {
                // Looks for the title modifier whose nested categories include this category, so
                // that the title is unselected together with its last child.
                val allergenTitle = currentProductModel().categories.findModifierIn { titleModifier ->
                    titleModifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } == true
                }
                if (allergenTitle != null) {
                    // If any sibling category under the title still has a selection, the title
                    // stays selected.
                    if (allergenTitle.modifierCategories?.any { it.selectedModifiers.isNotEmpty() } == true) {
                        return
                    }
                    val allergenCategory = currentProductModel().categories.findCategoryByModifierId(allergenTitle.modifierId)
                    if (allergenCategory != null && allergenCategory.isSelected(allergenTitle)) {
                        allergenCategory.removeSelectedModifier(allergenTitle, false)
                    }
                }
            }
        }
    }

    /**
     * Executes the given action in [viewModelScope] on the given context,
     * optionally showing a loading indicator while it runs.
     *
     * @param context The context the action runs on.
     * @param withLoadingIndicator Whether to show a loading state before starting and hide it after completion.
     * @param onErrorAction The callback to execute when the [action] fails.
     * @param action The suspending operation to be executed.
     */
    private fun launchTask(
        context: CoroutineContext = dispatcher,
        withLoadingIndicator: Boolean = true,
        onErrorAction: (Throwable) -> Unit = { eventLiveData.postValue(Event(ProductResult.Error(it))) },
        action: suspend () -> Unit
    ) {
        // Loading is posted before the coroutine starts, so the indicator appears even while the
        // task is still queued on its dispatcher.
        if (withLoadingIndicator) {
            loadingLiveData.postValue(true)
        }
        viewModelScope.launch(context) {
            try {
                action()
            } catch (unexpected: Throwable) {
                // With the default handler, a failure reaches observers as a ProductResult.Error
                // event. Some callers pass a handler that only prints the stack trace, so their
                // failures send no event.
                onErrorAction(unexpected)
            } finally {
                // The finally block hides the indicator after both success and failure.
                if (withLoadingIndicator) {
                    loadingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until the loadProduct task has assigned
     * transactionalProductModel.
     */
    private fun currentProductModel(): ProductModel = transactionalProductModel.model

    override fun onCleared() {
        super.onCleared()
        // Closes the executor behind the dispatcher. After this, tasks can no longer be dispatched
        // on it.
        dispatcher.close()
    }

    /**
     * True when a modifier flagged as default is also currently selected in the category.
     */
    private fun hasDefaultSelected(category: ProductModifierCategory) =
        category.modifiers.orEmpty().any { it.isDefault && category.isSelected(it) }

    /**
     * First checks the direct child categories for a required one with no selection and no
     * selected default, then hands off to the deeper check.
     */
    private fun hasUnselectedRequirement(modifier: ProductModifier): Boolean {
        val hasUnmetChild = modifier.modifierCategories?.any { nestedCategory ->
            nestedCategory.isRequired() && nestedCategory.selectedModifiers.isEmpty() && !hasDefaultSelected(nestedCategory)
        } == true
        if (hasUnmetChild) return true
        return hasUnselectedNestedRequirement(modifier)
    }

    /**
     * The throwaway category has no metadata, so isSpecialCategory here only tests whether the
     * modifier carries the display-children-as-siblings meta.
     */
    private fun hasUnselectedNestedRequirement(modifier: ProductModifier): Boolean {
        val emptyCategory = ProductModifierCategory()
        emptyCategory.metaDataList = emptyList()
        val isNested = isSpecialCategory(modifier, emptyCategory)

        val specialNested = modifier.modifierCategories?.any { child ->
            val childRequirementMet = child.selectedModifiers.isNotEmpty() || hasDefaultSelected(child)
            child.isRequired() && !childRequirementMet
        } == true
        // For a non-sibling modifier, an unmet direct child is enough to answer true.
        if (specialNested && !isNested) return true

        // A sibling-marked modifier is judged only by its direct children. Otherwise the check
        // recurses through the selected modifiers of each child. For example, a selected option
        // whose own required sub-choice is empty makes its ancestor report true.
        return modifier.modifierCategories?.any { child ->
            if (isNested) {
                val childRequirementMet =
                    child.selectedModifiers.isNotEmpty() || hasDefaultSelected(child)
                child.isRequired() && !childRequirementMet
            } else {
                child.selectedModifiers.any { hasUnselectedNestedRequirement(it.productModifier) } ||
                        (child.isRequired() &&
                                !(child.selectedModifiers.isNotEmpty() || hasDefaultSelected(child)))
            }
        } == true
    }

    /**
     * Either of the two hidden metas marks the modifier as hidden.
     */
    private fun isHiddenModifier(modifier: ProductModifier): Boolean {
        return modifier.metaDataList.orEmpty().any { it == ProductMeta.hidden || it == ProductMeta.hiddenV2 }
    }

    /**
     * A null modifiers list counts as "no hidden modifiers".
     */
    private fun hasHiddenModifiers(category: ProductModifierCategory) =
        category.modifiers?.any { isHiddenModifier(it) } == true

    /**
     * Commits the transaction keyed by the graph id as a string, then republishes. Failures are
     * only printed.
     */
    private fun commitModifierSelection(modifierGraphId: Long) {
        launchTask(onErrorAction = { it.printStackTrace() }) {
            transactionalProductModel.commitTransaction(modifierGraphId.toString())
            postCurrentState()
        }
    }

    /**
     * Matches a fixed category name, compared case-insensitively, or modifier names containing
     * certain fixed phrases, compared case-insensitively. A null modifier only checks the category
     * name.
     */
    private fun isInAllergenScope(category: ProductModifierCategory, modifier: ProductModifier?): Boolean {
        return category.name.equals("Allergen Notice Agreement", ignoreCase = true) ||
                modifier?.name?.contains("I agree that I've used Sample Grill's", ignoreCase = true) == true ||
                modifier?.name?.contains("allergen", ignoreCase = true) == true ||
                modifier?.name?.contains("Allergy", ignoreCase = true) == true
    }

    /**
     * Decides whether a highlighted modifier belongs to the active error. Matching category ids
     * win at once.
     */
    private fun isInErrorScope(
        modifier: ProductModifier,
        modifierCategory: ProductModifierCategory,
        errorCategory: ProductModifierCategory
    ): Boolean {
        if (modifierCategory.modifierCategoryId == errorCategory.modifierCategoryId) return true
        // For a grid error with a title id, the answer comes only from the matching title
        // modifier's scope. If no title matches, the top-level scan below decides.
        if (errorCategory.hasMetaData(ProductMeta.gridLayout)) {
            if (currentError != null) {
                val titleModifierId = currentError!!.titleModifierId
                if (titleModifierId != null) {
                    errorCategory.modifiers?.forEach { titleModifier ->
                        if (titleModifier.modifierId == titleModifierId) {
                            return if (titleModifier.hasMetaData(ProductMeta.displayChildrenAsSiblings)) {
                                isInCustomizeTitleScope(modifier, modifierCategory, titleModifier)
                            } else {
                                isInTitleScope(modifier, modifierCategory, titleModifier)
                            }
                        }
                    }
                }
            }
        }
        // The modifier counts as in scope when it sits directly in the error category, or one
        // level below it, either by category id or by modifier id.
        for (category in currentProductModel().categories) {
            if (category.modifierCategoryId == errorCategory.modifierCategoryId) {
                for (categoryModifier in category.modifiers.orEmpty()) {
                    if (categoryModifier.modifierId == modifier.modifierId) return true
                    for (nestedCategory in categoryModifier.modifierCategories.orEmpty()) {
                        if (nestedCategory.modifierCategoryId == modifierCategory.modifierCategoryId) return true
                        if (nestedCategory.modifiers?.any { it.modifierId == modifier.modifierId } == true) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the modifier's category is a child category of the title, or the modifier's id
     * appears among those child categories' modifiers. Only one level below the title is checked.
     */
    private fun isInTitleScope(
        modifier: ProductModifier,
        modifierCategory: ProductModifierCategory,
        titleModifier: ProductModifier
    ): Boolean {
        // modifier is directly in a child category of the title
        for (childCat in titleModifier.modifierCategories.orEmpty()) {
            if (childCat.modifierCategoryId == modifierCategory.modifierCategoryId) return true
            for (child in childCat.modifiers.orEmpty()) {
                if (child.modifierId == modifier.modifierId) return true
            }
        }
        return false
    }

    /**
     * Used for titles with display-children-as-siblings, and checks the same one level of child
     * categories and their modifiers as isInTitleScope.
     */
    private fun isInCustomizeTitleScope(
        modifier: ProductModifier,
        modifierCategory: ProductModifierCategory,
        titleModifier: ProductModifier
    ): Boolean {
        for (childCat in titleModifier.modifierCategories.orEmpty()) {
            if (childCat.modifierCategoryId == modifierCategory.modifierCategoryId) return true
            for (child in childCat.modifiers.orEmpty()) {
                if (child.modifierId == modifier.modifierId) return true
            }
        }
        return false
    }

    /**
     * True when the category is in grid layout, or either the modifier or the category carries the
     * display-children-as-siblings meta. A null modifier only contributes false.
     */
    private fun isSpecialCategory(modifier: ProductModifier?, category: ProductModifierCategory): Boolean {
        val isGridLayout = category.hasMetaData(ProductMeta.gridLayout)
        val modifierHasSiblings = if (modifier != null) modifier.hasMetaData(ProductMeta.displayChildrenAsSiblings) else false
        val categoryHasSiblings = category.hasMetaData(ProductMeta.displayChildrenAsSiblings)
        return isGridLayout || modifierHasSiblings || categoryHasSiblings
    }

    /**
     * Publishes the model with isSummaryUpdate set to true. applyChanges uses it for
     * burger-temperature changes. Visible burger indexes come from selectedIndexes, or else from
     * the last posted options.
     */
    private fun postSummaryState() {
        val selectedMods = currentProductModel().selectedModifiers
        val (isLastCategoryAccordion, isLastCategoryAccordionExpanded) =
            calculateLastCategoryAccordionState(accordionStates)
        stateLiveData.postValue(
            ProductDetailsUiState(
                currentProductModel().product,
                currentProductModel().categories,
                loadDisclaimers(),
                currentProductModel().specialInstructions ?: "",
                currentProductModel().recipientName ?: "",
                currentProductModel().totalCost,
                currentProductModel().productCalories,
                currentProductModel().quantity,
                selectedMods,
                ProductDetailsOptions(
                    accordionStates = accordionStates,
                    visibleBurgerIndices = selectedIndexes ?: (stateLiveData.value?.options ?: ProductDetailsOptions()).visibleBurgerIndices,
                    isSummaryUpdate = true,
                    isLastCategoryAccordion = isLastCategoryAccordion,
                    isLastCategoryAccordionExpanded = isLastCategoryAccordionExpanded
                )
            )
        )
    }

    /**
     * Saves the incoming visible burger indexes into selectedIndexes, so a later postCurrentState
     * keeps them. The last-category flags are computed from the incoming accordion map, not the
     * field.
     */
    private fun postExtraInfoState(extraInfo: ProductDetailsOptions) {
        val selectedMods = currentProductModel().selectedModifiers
        selectedIndexes = extraInfo.visibleBurgerIndices
        val (isLastCategoryAccordion, isLastCategoryAccordionExpanded) =
            calculateLastCategoryAccordionState(extraInfo.accordionStates)
        val updatedExtraInfo = extraInfo.copy(
            isSummaryUpdate = false,
            isLastCategoryAccordion = isLastCategoryAccordion,
            isLastCategoryAccordionExpanded = isLastCategoryAccordionExpanded
        )
        stateLiveData.postValue(ProductDetailsUiState(
            currentProductModel().product,
            currentProductModel().categories,
            loadDisclaimers(),
            currentProductModel().specialInstructions ?: "",
            currentProductModel().recipientName ?: "",
            currentProductModel().totalCost,
            currentProductModel().productCalories,
            currentProductModel().quantity,
            selectedMods,
            updatedExtraInfo
        ))
    }

    /**
     * Collapses the accordions inside the selected pizza's sub-categories.
     */
    private fun collapsePizzaAccordions() {
        // Only the first pizza-graph category is handled. Without one, nothing is collapsed and
        // nothing is posted.
        val pizzaCategory = currentProductModel().categories.firstOrNull { category ->
            category.metaDataList.orEmpty().any { it == ProductMeta.pizzaGraph }
        } ?: return

        val selectedPizzas = pizzaCategory.modifiers?.filter { pizzaCategory.isSelected(it) } ?: emptyList()
        for (pizzaModifier in selectedPizzas) {
            for (nestedCategory in pizzaModifier.modifierCategories.orEmpty()) {
                // In grid nested categories, every child-bearing modifier is collapsed except
                // those marked display-children-as-siblings, and the category's name itself is not
                // collapsed.
                if (nestedCategory.metaDataList.orEmpty().any { it == ProductMeta.gridLayout }) {
                    for (nestedModifier in nestedCategory.modifiers.orEmpty()) {
                        if (nestedModifier.hasChildren() && !nestedModifier.modifierCategories.isNullOrEmpty()) {
                            if (nestedModifier.metaDataList.orEmpty().any { it == ProductMeta.displayChildrenAsSiblings }) {
                                continue
                            }
                            accordionStates[nestedModifier.name] = false
                        }
                    }
                    continue
                }
                val isOptional = !nestedCategory.isRequired()
                val hasModifiers = !nestedCategory.modifiers.isNullOrEmpty()
                val hasNestedAccordion = nestedCategory.modifiers?.any {
                    it.hasChildren() && !it.modifierCategories.isNullOrEmpty()
                } == true
                val isGridLayout = nestedCategory.metaDataList.orEmpty().any { it == ProductMeta.gridLayout }
                val hasDisplaySiblings = nestedCategory.metaDataList.orEmpty()
                    .any { it == ProductMeta.displayChildrenAsSiblings }
                // A non-grid nested category is collapsed only when it is optional, non-empty, not
                // sibling-marked and contains at least one child-bearing modifier.
                if (isOptional && hasModifiers && hasNestedAccordion && !isGridLayout && !hasDisplaySiblings) {
                    accordionStates[nestedCategory.name] = false
                }
            }
        }
        // Posts a fresh ProductDetailsOptions, so fields other than accordionStates take their
        // default values, and the visible burger indexes it carries replace selectedIndexes.
        postExtraInfoState(ProductDetailsOptions(accordionStates = accordionStates))
    }

    /**
     * Shows every burger up to the last one that already has a selection and collapses their accordions.
     */
    private fun initBurgerAccordions() {
        // Only the first category with the multi-burger meta is used, and nothing happens without
        // one or with an empty modifier list.
        val burgerCategory = currentProductModel().categories.firstOrNull { category ->
            category.metaDataList.orEmpty().any { it == ProductMeta.multiBurger }
        } ?: return

        val modifiers = burgerCategory.modifiers
        if (modifiers != null && !modifiers.isEmpty()) {
            val nestedSelected = burgerCategory.nestedSelectedModifiers()
            var maxIndexFilled = -1
            // A burger slot counts as filled when it has a selected quantity, its own selections,
            // or a nested selection matched by modifier id.
            modifiers.forEachIndexed { modifierIndex, burgerModifier ->
                val selectedQuantity = burgerCategory.getSelectedQuantity(burgerModifier)
                val hasSelections = burgerModifier.hasSelectedModifiers()
                val hasSelectedNested = nestedSelected.any { selected ->
                    burgerModifier.modifierCategories?.any { nestedCategory ->
                        nestedCategory.modifiers?.any { it.modifierId == selected.productModifier.modifierId } == true
                    } == true
                }
                if (selectedQuantity > 0 || hasSelections || hasSelectedNested) {
                    maxIndexFilled = maxOf(maxIndexFilled, modifierIndex)
                }
            }
            // For example, slots 0 empty, 1 filled and 2 empty give maxIndexFilled 1 and visible
            // {0, 1}. Nothing filled still shows slot 0.
            val visibleIndexes = if (maxIndexFilled >= 0) (0..maxIndexFilled).toSet() else setOf(0)
            // Every burger accordion starts collapsed, including the visible ones.
            for (burgerModifier in modifiers) {
                accordionStates[burgerModifier.name] = false
            }
            accordionStates.putAll(modifiers.mapIndexed { _, burgerModifier -> burgerModifier.name to false })
            selectedIndexes = visibleIndexes
            postExtraInfoState(
                ProductDetailsOptions(accordionStates = accordionStates, visibleBurgerIndices = visibleIndexes)
            )
        }
    }

    private fun selectSingleModifier(category: ProductModifierCategory, modifier: ProductModifier) {
        // In a single-choice category, every other selection is removed together with its nested
        // choices before the new one is applied, so only one modifier stays selected.
        if (category.isSingleChoice() && category.selectedModifierCount > 0) {
            // Clear all other modifiers together with their nested selections
            for (sel in category.selectedModifiers.toList()) {
                val selectedMod = sel.productModifier
                if (selectedMod.modifierId != modifier.modifierId) {
                    if (selectedMod.hasChildren()) {
                        clearSelectedModifiersRecursively(sel.productModifier.modifierCategories)
                        sel.productModifier.selectedModifiers.clear()
                    }
                    category.removeSelectedModifier(sel.productModifier, false)
                }
            }
        }

        category.updateSelectedModifier(modifier, UpdateSelectedModifierOptions(false))
        // Checks whether the modifier actually ended up selected. Defaults are filled in below
        // only then.
        val isAcceptableMod = category.getSelectedModifierWithId(modifier.modifierId) != null
        // Defaults are auto-selected only when the modifier had no selections of its own, so
        // choices restored from an earlier selection are kept. This reaches two levels: the
        // modifier's categories and the categories of their child-bearing modifiers.
        if (modifier.hasChildren() && isAcceptableMod && !modifier.hasSelectedModifiers()) {
            // Auto-select defaults in the nested categories and in the categories one level below
            for (cat in modifier.modifierCategories) {
                cat.selectDefaultModifiersTopDown()
                cat.modifiers?.forEach { childMod ->
                    if (childMod.hasChildren()) {
                        childMod.modifierCategories?.forEach { grandChild ->
                            grandChild.selectDefaultModifiersTopDown()
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts an absolute target into a delta. For example, a current quantity of 2 and a target
     * of 5 add 3, while a target of 0 subtracts 2. An unselected modifier counts as quantity 0.
     */
    private fun updateModifierQuantity(category: ProductModifierCategory, modifier: ProductModifier, newTotalQuantity: Int) {
        val currentQty = category.getSelectedModifierWithId(modifier.modifierId)?.quantity ?: 0
        category.updateModifierQuantity(modifier, newTotalQuantity - currentQty)
    }

    /**
     * Pizza validation: the pizza category's own requirement, then the sub-categories of every selected pizza.
     */
    private fun findPizzaError(): FormValidationError? {
        // Without a pizza-graph category, pizza validation finds nothing.
        val pizzaCategory = currentProductModel().categories.firstOrNull { category ->
            category.metaDataList.orEmpty().any { it == ProductMeta.pizzaGraph }
        } ?: return null

        val selectedPizzas = pizzaCategory.modifiers.filter { pizzaCategory.isSelected(it) }

        // The pizza count is checked only for a required category.
        if (pizzaCategory.isRequired()) {
            val minAggregateQuantity = pizzaCategory.minAggregateQuantity
            val requiredCount = if (minAggregateQuantity <= 0) {
                maxOf(pizzaCategory.minSelects, if (pizzaCategory.isMandatory) 1 else 0)
            } else {
                minAggregateQuantity
            }
            // With an aggregate minimum, pizza quantities are summed. With an aggregate minimum
            // of 2, a single pizza at quantity 2 counts as 2. Otherwise distinct pizzas are counted.
            val selectedCount = if (minAggregateQuantity <= 0) selectedPizzas.size else pizzaCategory.selectedModifiers.sumOf { it.quantity }
            if (selectedCount < requiredCount) {
                return FormValidationError(pizzaCategory.name, pizzaCategory.getChooseLabel(), pizzaCategory)
            }
        }

        // Each selected pizza's sub-categories are then checked in order: grid ones through
        // findErrorInCategory, sibling-marked ones through their title modifier, and the rest
        // through findFirstErrorInCategory. Sub-categories with no modifiers are skipped.
        for (pizzaModifier in selectedPizzas) {
            for (childCategory in pizzaModifier.modifierCategories.orEmpty()) {
                val isGrid = childCategory.hasMetaData(ProductMeta.gridLayout)
                val hasDisplaySiblings = childCategory.hasMetaData(ProductMeta.displayChildrenAsSiblings)
                if (isGrid) {
                    findErrorInCategory(childCategory, pizzaModifier)?.let { return it }
                    continue
                }
                if (childCategory.modifiers.isNotEmpty()) {
                    if (hasDisplaySiblings) {
                        findErrorInTitleModifier(childCategory, pizzaModifier)?.let { return it }
                        continue
                    }
                    findFirstErrorInCategory(childCategory)?.let { return it }
                }
            }
        }
        return null
    }

    /**
     * Validates a grid-layout category by walking its modifiers in order and returning the first
     * error.
     */
    private fun findErrorInCategory(
        category: ProductModifierCategory,
        parentModifier: ProductModifier?
    ): FormValidationError? {
        for (mod in category.modifiers.orEmpty()) {
            // A child-bearing modifier acts as a title. If neither it nor the category is
            // sibling-marked, each selected grid item with nested categories in its subtitle
            // categories is checked, and any error is reported on this outer category.
            if (mod.hasChildren() && !mod.modifierCategories.isNullOrEmpty()) {
                val modifierHasSiblings = mod.hasMetaData(ProductMeta.displayChildrenAsSiblings)
                val categoryHasSiblings = category.hasMetaData(ProductMeta.displayChildrenAsSiblings)
                if (!modifierHasSiblings && !categoryHasSiblings) {
                    // Validate the selected grid items of each subtitle category
                    for (subtitleCategory in mod.modifierCategories.orEmpty()) {
                        for (gridItem in subtitleCategory.modifiers.orEmpty()) {
                            val selected = subtitleCategory.selectedModifiers.firstOrNull {
                                it.productModifier.modifierId == gridItem.modifierId
                            }
                            if (selected != null && !gridItem.modifierCategories.isNullOrEmpty()) {
                                findErrorInCustomizeModifier(
                                    gridItem,
                                    subtitleCategory,
                                    subtitleCategory.name,
                                    mod.modifierId,
                                    category
                                )?.let { return it }
                            }
                        }
                    }
                    continue
                }
                // A sibling-marked title is validated through its child categories, and the error
                // carries the title's id.
                findErrorInModifierChildren(mod, category, mod.modifierId)?.let { return it }
                continue
            }
            // This reaches modifiers that have nested categories while hasChildren() is false.
            // Their nested categories are checked only if they are selected.
            val isSelected = category.selectedModifiers.any { it.productModifier.modifierId == mod.modifierId }
            if (isSelected && !mod.modifierCategories.isNullOrEmpty()) {
                findErrorInModifier(mod, category)?.let { return it }
            }
        }
        return null
    }

    /**
     * Rolls back the transaction for the graph, republishes, and then dismisses the modifier if it
     * is still selected after the rollback, so it does not stay selected once its customization
     * was cancelled.
     */
    fun cancelModifierSelection(modifierGraphId: Long, modifierId: Long) {
        launchTask(onErrorAction = { it.printStackTrace() }) {
            transactionalProductModel.cancelTransaction(modifierGraphId.toString())
            postCurrentState()
            val category = currentProductModel().categories.findCategoryByModifierId(modifierId)
            val modifier = category?.findModifierById(modifierId)
            if (category != null && modifier != null && category.isSelected(modifier)) {
                applyChanges(ModifierAction.ModifierChange(category, modifier, CartAction.Dismiss))
            }
        }
    }

    /**
     * Applies every ModifierChange in order and ignores other action types. A single republish
     * happens at the end only if something was applied.
     */
    fun applyChanges(vararg changes: ModifierAction) {
        var hasChanges = false
        for (change in changes) {
            if (change is ModifierAction.ModifierChange) {
                when (val action = change.action) {
                    CartAction.Confirm -> selectSingleModifier(change.category, change.modifier)
                    CartAction.Dismiss -> deselectModifier(change.category, change.modifier)
                    is CartAction.UpdateQuantity -> updateModifierQuantity(change.category, change.modifier, action.quantity)
                }
                hasChanges = true
            }
        }
        if (hasChanges) {
            for (change in changes) {
                if (change is ModifierAction.ModifierChange) {
                    // If any applied change is a "No Pink" or "Some Pink" option in a
                    // burger-temperature category, a summary post replaces the full post. For
                    // example, picking "Some Pink" in "Burger Temperature" posts with
                    // isSummaryUpdate set to true.
                    val isBurgerTemperature = change.category.name.contains(burgerTemperatureCategoryName, ignoreCase = true)
                    val isPinkOption = change.modifier.name.contains(noPinkModifierName, ignoreCase = true) ||
                            change.modifier.name.contains(somePinkModifierName, ignoreCase = true)
                    if (isBurgerTemperature && isPinkOption) {
                        postSummaryState()
                        return
                    }
                }
            }
            postCurrentState()
        }
    }

    /**
     * Clears one accordion's selection and collapses it. A category with no modifiers, no
     * selections and a non-zero id is resolved through the title modifier that owns it. The
     * modifier with parentModifier's id is searched in that title's nested categories first, and
     * then anywhere in the model.
     */
    fun clearAccordionSelection(parentCategory: ProductModifierCategory, parentModifier: ProductModifier) {
        val modifier = if (parentCategory.modifiers.isNullOrEmpty() &&
            parentCategory.selectedModifiers.isNullOrEmpty() &&
            parentCategory.modifierCategoryId != 0L
        ) {
            currentProductModel().categories.findModifierIn { titleModifier ->
                titleModifier.modifierCategories?.any { it.modifierCategoryId == parentCategory.modifierCategoryId } == true
            }?.modifierCategories?.asSequence()?.mapNotNull { nestedCategory ->
                nestedCategory.modifiers?.firstOrNull { it.modifierId == parentModifier.modifierId }
            }?.firstOrNull()
                ?: currentProductModel().categories.findModifierIn { it.modifierId == parentModifier.modifierId }
        } else {
            currentProductModel().categories.findModifierIn { it.modifierId == parentModifier.modifierId }
        }

        if (modifier != null) {
            val category = currentProductModel().categories.findCategoryByModifierId(modifier.modifierId)
            if (category != null) {
                val isSelected = category.isSelected(modifier)
                val isSiblingsLayout = parentCategory.hasMetaData(ProductMeta.displayChildrenAsSiblings) ||
                        parentModifier.hasMetaData(ProductMeta.displayChildrenAsSiblings)
                val hasNestedSelections = modifier.modifierCategories?.any { it.selectedModifiers.isNotEmpty() } == true
                // Clears the modifier when it is selected, or when a siblings layout still holds
                // nested selections, even though the modifier itself is not selected.
                if (isSelected || isSiblingsLayout && hasNestedSelections) {
                    if (modifier.hasChildren()) {
                        clearSelectedModifiersRecursively(modifier.modifierCategories)
                    }
                    if (isSelected) {
                        category.removeSelectedModifier(modifier, false)
                    }
                    // After clearing, required nested categories get their defaults again, so a
                    // required group is not left empty.
                    modifier.modifierCategories?.forEach { nestedCategory ->
                        if (nestedCategory.isRequired()) {
                            nestedCategory.selectDefaultModifiersTopDown()
                        }
                    }
                }
            }
        }

        // Uses the same test as above. For such categories the accordion key is "name_categoryId",
        // for example "Sauces_17", and the plain name is collapsed as well.
        val isMetaCategory = parentCategory.modifiers.isNullOrEmpty() &&
                parentCategory.selectedModifiers.isNullOrEmpty() &&
                parentCategory.modifierCategoryId != 0L
        // The layout is matched on this literal key and value pair rather than on a ProductMeta
        // constant. Categories with it collapse under their own name instead of the modifier's
        // name.
        val hasDisplaySiblings = parentCategory.metaDataList.orEmpty().any {
            it.key == "layoutV2" && it.value == "display-children-as-siblings-2"
        }
        val accordionKey = if (isMetaCategory) {
            "${parentCategory.name}_${parentCategory.modifierCategoryId}"
        } else if (hasDisplaySiblings) {
            parentCategory.name
        } else {
            parentModifier.name
        }
        accordionStates[accordionKey] = false
        if (isMetaCategory) {
            accordionStates[parentCategory.name] = false
        }
        // In allergen scope the category's own key is collapsed too, even when the accordion was
        // keyed by the modifier's name.
        if (isInAllergenScope(parentCategory, parentModifier)) {
            val allergiesCategoryKey = if (isMetaCategory) {
                "${parentCategory.name}_${parentCategory.modifierCategoryId}"
            } else {
                parentCategory.name
            }
            accordionStates[allergiesCategoryKey] = false
            if (isMetaCategory) {
                accordionStates[parentCategory.name] = false
            }
        }
        val options = stateLiveData.value?.options ?: ProductDetailsOptions()
        val updatedOptions = options.copy(accordionStates = accordionStates)
        for (selected in currentProductModel().selectedModifiers) {
        }
        postExtraInfoState(updatedOptions)
    }

    fun clearAllSelections() {
        // Clears the whole model's selections and republishes, keeping accordion and burger state.
        currentProductModel().clear()
        postCurrentState()
    }

    /**
     * Hides the burger slot, collapses its accordion and clears its nested selections and its own
     * selection. selectedIndexes is updated before the post so later full posts keep the slot
     * hidden.
     */
    fun removeBurgerModifier(category: ProductModifierCategory, modifier: ProductModifier, burgerIndex: Int) {
        val options = stateLiveData.value?.options ?: ProductDetailsOptions()
        val currentIndexes = options.visibleBurgerIndices.toMutableSet()
        currentIndexes.remove(burgerIndex)
        selectedIndexes = currentIndexes

        // Collapse the burger's accordion
        accordionStates[modifier.name] = false

        if (modifier.hasChildren()) {
            clearSelectedModifiersRecursively(modifier.modifierCategories)
        }
        category.removeSelectedModifier(modifier, false)
        postExtraInfoState(options.copy(accordionStates = accordionStates, visibleBurgerIndices = currentIndexes))
    }

    /**
     * Reads the delivery mode from the current session basket.
     */
    fun getDeliveryMode(): DeliveryMode =
        AppSession.getInstance().basket.getDeliveryMode().deliveryModeType

    fun getEventLiveData(): LiveData<Event<ProductResult>> = eventLiveData

    fun getStateLiveData(): LiveData<ProductDetailsUiState> = stateLiveData

    // Returns the first found validation error, or null if the selections are valid.
    fun findFirstValidationError(): FormValidationError? {
        // Aggregate minimums are checked before any other validation. For example, a minimum of 2
        // with a summed quantity of 1 returns "Please choose minimum 2 quantities", and a minimum
        // of 1 uses the singular word "quantity".
        for (category in currentProductModel().categories) {
            // Burger categories and categories with an aggregate minimum are checked by total quantity
            val minAggregateQuantity = category.minAggregateQuantity
            // Categories with neither the multi-burger meta nor a positive aggregate minimum are
            // skipped here. A multi-burger category with a minimum of 0 cannot fail this check.
            if (!category.hasMetaData(ProductMeta.multiBurger) && minAggregateQuantity <= 0) continue

            val totalSelected = category.selectedModifiers.sumOf { it.quantity }
            if (totalSelected < minAggregateQuantity) {
                val errorMessage =
                    "Please choose minimum $minAggregateQuantity ${if (minAggregateQuantity == 1) "quantity" else "quantities"}"
                return FormValidationError(category.name, "", category, errorMessage)
            }
        }

        // Pizza requires special handling because selected pizzas contain nested topping groups
        val hasPizzaGraph = currentProductModel().categories.any { category ->
            category.metaDataList.orEmpty().any { it == ProductMeta.pizzaGraph }
        }
        // Pizza products run the non-pizza checks first, and the pizza-specific check only when
        // those pass.
        return if (hasPizzaGraph) {
            findFirstCategoryError() ?: findPizzaError()
        } else {
            findFirstError()
        }
    }

    /**
     * Answers true only after an add attempt, for a highlighted modifier that is selected and
     * within the current error's scope, when a required category somewhere below it is still
     * unmet.
     */
    fun hasHighlightedUnmetRequirement(
        modifierCategory: ProductModifierCategory,
        modifier: ProductModifier
    ): Boolean {
        if (!initialized) return false

        // In an error state, only the highlighted modifiers are considered
        if (!highlightedModifierIds.contains(modifier.modifierId)) return false

        // An unselected modifier is never highlighted as unmet, even if its id is in the highlight
        // set.
        val isAlreadySelected = modifierCategory.selectedModifiers.any { it.productModifier.modifierId == modifier.modifierId }
        if (!isAlreadySelected) return false

        if (currentError != null) {
            // The modifier must also be within the active error's scope.
            if (!isInErrorScope(modifier, modifierCategory, currentError!!.category)) return false
        }

        val hasUnmetChild = modifier.modifierCategories?.any { nestedCategory ->
            val requirementMet = nestedCategory.selectedModifiers.isNotEmpty() || hasDefaultSelected(nestedCategory)
            nestedCategory.isRequired() && !requirementMet
        } == true
        return hasUnmetChild || hasUnselectedNestedRequirement(modifier)
    }

    fun resetModel() {
        // Resets the model and republishes. Accordion states and burger indexes are kept.
        currentProductModel().reset()
        postCurrentState()
    }

    fun loadProduct(product: Product, basketProduct: BasketProduct?) {
        // Accordion and burger state from a previously shown product is dropped before the new one
        // is posted.
        accordionStates.clear()
        selectedIndexes = null
        stateLiveData.postValue(createInitialState(product, basketProduct))
        // The initial state is posted first so the screen can render at once.
        // transactionalProductModel is lateinit and is only assigned inside this task. Any
        // currentProductModel() call before the task runs throws
        // UninitializedPropertyAccessException, which is why rollbackUncommittedSelections checks isInitialized.
        launchTask(withLoadingIndicator = true) {
            // The model is built from cached modifier categories inside the task, on the view
            // model's single-thread dispatcher.
            transactionalProductModel = TransactionalModelStack(
                ProductModel(
                    product,
                    basketProduct,
                    Menu2.getInstance().getModifierCategories(product, CacheMode.CachedData, true)
                )
            )
            postCurrentState()
            // The burger and pizza accordion setup runs on the main thread after the first full
            // post, and each of them posts again with its collapsed states.
            withContext(Dispatchers.Main) {
                initBurgerAccordions()
                collapsePizzaAccordions()
            }
        }
    }

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    /**
     * Builds the options from the shared accordionStates field. Unlike postExtraInfoState, it does
     * not copy other option fields from the previous state.
     */
    fun postCurrentState() {
        val selectedMods = currentProductModel().selectedModifiers
        val options = stateLiveData.value?.options ?: ProductDetailsOptions()
        val visibleBurgerIndices = selectedIndexes ?: options.visibleBurgerIndices
        val (isLastCategoryAccordion, isLastCategoryAccordionExpanded) = calculateLastCategoryAccordionState()
        val updatedOptions = ProductDetailsOptions(
            accordionStates = accordionStates,
            isLastCategoryAccordion = isLastCategoryAccordion,
            isLastCategoryAccordionExpanded = isLastCategoryAccordionExpanded,
            visibleBurgerIndices = visibleBurgerIndices
        )
        stateLiveData.postValue(
            ProductDetailsUiState(
                currentProductModel().product,
                currentProductModel().categories,
                loadDisclaimers(),
                currentProductModel().specialInstructions ?: "",
                currentProductModel().recipientName ?: "",
                currentProductModel().totalCost,
                currentProductModel().productCalories,
                currentProductModel().quantity,
                selectedMods,
                updatedOptions
            )
        )
    }

    fun resetState() {
        // Leaves the model, accordions and burger indexes untouched, so that only highlighting
        // starts over.
        initialized = false
        currentError = null
        highlightedModifierIds = emptySet()
    }

    fun rollbackUncommittedSelections() {
        // Guards against being called before loadProduct's task has assigned the model. Without
        // the check, the rollback would throw.
        if (::transactionalProductModel.isInitialized) {
            launchTask(onErrorAction = { it.printStackTrace() }) {
                // Discards every open transaction back to the root model and republishes. Failures
                // are only printed.
                transactionalProductModel.rollbackToRoot()
                postCurrentState()
            }
        }
    }

    /**
     * Example: with visible slots {0, 1} and nextBurgerIndex 2, burgers 0 and 1 are collapsed,
     * slot 2 becomes visible and its accordion opens. Indexes outside the modifier list still
     * become visible, but change no accordion.
     */
    fun selectBurgerIndex(category: ProductModifierCategory, nextBurgerIndex: Int) {
        val options = stateLiveData.value?.options ?: ProductDetailsOptions()
        val currentIndexes = options.visibleBurgerIndices.toMutableSet()

        // Collapse the accordions of the burgers that are already shown
        for (existingIndex in currentIndexes) {
            val existing = category.modifiers?.getOrNull(existingIndex)
            if (existing != null) {
                accordionStates[existing.name] = false
            }
        }

        // Add the newly selected burger index and expand its accordion
        currentIndexes.add(nextBurgerIndex)
        selectedIndexes = currentIndexes
        val newlyAdded = category.modifiers?.getOrNull(nextBurgerIndex)
        if (newlyAdded != null) {
            accordionStates[newlyAdded.name] = true
        }
        postExtraInfoState(options.copy(accordionStates = accordionStates, visibleBurgerIndices = currentIndexes))
    }

    fun setAccordionExpanded(category: ProductModifierCategory, isExpanded: Boolean) {
        // A category with no modifiers, no selections and a non-zero id is keyed as
        // "name_categoryId". When it collapses, its plain-name key is collapsed too.
        val isMetaCategory = category.modifiers.isNullOrEmpty() &&
                category.selectedModifiers.isNullOrEmpty() &&
                category.modifierCategoryId != 0L
        val key = if (isMetaCategory) "${category.name}_${category.modifierCategoryId}" else category.name
        accordionStates[key] = isExpanded
        if (isMetaCategory && !isExpanded) {
            accordionStates[category.name] = isExpanded
        }
        if (isExpanded) {
            if (category.hasMetaData(ProductMeta.displayChildrenAsSiblings)) {
                // In a sibling layout, the title modifier is the first one with nested categories.
                // Opening the accordion selects it if its children already have picks.
                val titleModifier = category.modifiers?.firstOrNull { m ->
                    m.hasChildren() && !m.modifierCategories.isNullOrEmpty()
                }

                // Auto-select the title when something below it is already picked
                if (titleModifier != null) {
                    val isNotSelected = !category.isSelected(titleModifier)
                    val hasSelectedChildren =
                        titleModifier.modifierCategories?.any { it.selectedModifiers.isNotEmpty() } == true
                    if (isNotSelected && hasSelectedChildren) {
                        category.updateSelectedModifier(titleModifier, UpdateSelectedModifierOptions(false))
                    }
                }
            } else {
                // Otherwise the modifier owning this category is looked for. For the id-keyed
                // case, the title's nested modifiers that own the category are tried first, and
                // then the title itself.
                val modifier = if (isMetaCategory && category.modifierCategoryId != 0L) {
                    currentProductModel().categories.findModifierIn { titleModifier ->
                        titleModifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } == true
                    }?.modifierCategories?.asSequence()?.mapNotNull { nestedCategory ->
                        nestedCategory.modifiers?.firstOrNull { nestedModifier ->
                            nestedModifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } == true
                        }
                    }?.firstOrNull()
                        ?: currentProductModel().categories.findModifierIn { titleModifier ->
                            titleModifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } == true
                        }
                } else {
                    currentProductModel().categories.findModifierIn { titleModifier ->
                        titleModifier.modifierCategories?.any { it.modifierCategoryId == category.modifierCategoryId } == true
                    }
                }
                if (modifier != null) {
                    val parentCategory = currentProductModel().categories.findCategoryByModifierId(modifier.modifierId)
                    if (parentCategory != null) {
                        val hasNoModifiers = category.modifiers.isNullOrEmpty()
                        val isSiblingsLayout = parentCategory.hasMetaData(ProductMeta.displayChildrenAsSiblings) ||
                                modifier.hasMetaData(ProductMeta.displayChildrenAsSiblings) ||
                                hasNoModifiers
                        val hasNestedCategories = !modifier.modifierCategories.isNullOrEmpty()
                        val isNotSelected = !parentCategory.isSelected(modifier)
                        val hasSelectedChildren = modifier.modifierCategories?.any { it.selectedModifiers.isNotEmpty() } == true
                        // In a siblings layout, or when the category has no modifiers, the owning
                        // modifier is only selected to match picks already made below it.
                        if (isSiblingsLayout && hasNestedCategories && isNotSelected && hasSelectedChildren) {
                            parentCategory.updateSelectedModifier(modifier, UpdateSelectedModifierOptions(false))
                        } else if (parentCategory != category &&
                            !parentCategory.hasMetaData(ProductMeta.multiBurger) &&
                            !modifier.isDefault &&
                            hasNestedCategories &&
                            isNotSelected
                        ) {
                            // In any other layout, opening the accordion selects a non-default
                            // owning modifier outside multi-burger categories, and fills defaults
                            // into its empty required nested categories.
                            parentCategory.updateSelectedModifier(modifier, UpdateSelectedModifierOptions(false))
                            modifier.modifierCategories?.forEach { nestedCategory ->
                                if (nestedCategory.isRequired() && nestedCategory.selectedModifiers.isEmpty()) {
                                    nestedCategory.selectDefaultModifiersTopDown()
                                }
                            }
                        }
                    }
                }
            }
        }

        val options = stateLiveData.value?.options ?: ProductDetailsOptions()
        // Previous option fields such as visible burger indexes are kept, and only the accordion
        // map and the summary flag change.
        postExtraInfoState(options.copy(accordionStates = accordionStates, isSummaryUpdate = false))
    }

    fun updateBasketProduct(basketProduct: BasketProduct) {
        initialized = true
        // initialized is set before validating, so hasHighlightedUnmetRequirement starts answering after the
        // first attempt, whether or not it passes.
        val error = findFirstValidationError()
        // On failure, the error and its highlight set are stored before the state is republished,
        // so the new post already reflects the highlighting.
        if (error != null) {
            currentError = error
            highlightedModifierIds = getHighlightedModifierIds(error.category)
            eventLiveData.postValue(ProductResult.ValidationError(error).wrap())
            postCurrentState()
            return
        }

        currentError = null
        highlightedModifierIds = emptySet() // Clear highlights if product is valid
        // Runs on the default single-thread dispatcher and replaces the existing basket entry with
        // the current selections, quantity, instructions and recipient.
        launchTask {
            val selectedMods = currentProductModel().selectedModifiers
            AppSession.getInstance().updateProduct(
                basketProduct,
                currentProductModel().product,
                currentProductModel().quantity,
                selectedMods,
                currentProductModel().specialInstructions,
                currentProductModel().recipientName
            )
            val basket = AppSession.getInstance().basket
            loadingLiveData.postValue(false)
            eventLiveData.postValue(ProductResult.AddComplete(basket, currentProductModel()).wrap())
        }
    }

    /**
     * Follows the same validate-then-launch flow as updateBasketProduct, but adds a new basket
     * line instead of replacing one.
     */
    fun addToBasket() {
        initialized = true
        val error = findFirstValidationError()
        if (error != null) {
            currentError = error
            highlightedModifierIds = getHighlightedModifierIds(error.category)
            eventLiveData.postValue(ProductResult.ValidationError(error).wrap())
            postCurrentState()
            return
        }

        currentError = null
        highlightedModifierIds = emptySet() // Clear highlights

        // The add runs on Dispatchers.IO instead of the view model's own dispatcher.
        launchTask(Dispatchers.IO) {
            val selectedMods = currentProductModel().selectedModifiers
            AppSession.getInstance().addProduct(
                currentProductModel().product,
                currentProductModel().quantity,
                selectedMods,
                currentProductModel().specialInstructions,
                currentProductModel().recipientName
            )
            val basket = AppSession.getInstance().basket
            // The add-to-cart analytics event is sent only when the session has a basket
            // afterwards. It is labelled "Modified" or "Base" from the model's isModified flag.
            if (basket != null) {
                val product = currentProductModel().product
                AnalyticsTracker.getInstance().logAddToCartItem(
                    product.productId,
                    product.productName,
                    if (currentProductModel().isModified) "Modified" else "Base",
                    product.cost,
                    AnalyticsTracker.CartEntryPoint.PDP,
                    currentProductModel().quantity,
                    currentProductModel().totalPrice
                )
            }
            loadingLiveData.postValue(false)
            eventLiveData.postValue(ProductResult.AddComplete(basket, currentProductModel()).wrap())
        }
    }

    /**
     * Whatever limits apply to the quantity are left to the model, and the state is republished
     * afterwards.
     */
    fun incrementQuantity() {
        currentProductModel().incrementQuantity()
        postCurrentState()
    }

    fun decrementQuantity() {
        currentProductModel().decrementQuantity()
        postCurrentState()
    }

    /**
     * Writes to the model only when the name actually differs, and posts no state either way.
     */
    fun setRecipient(recipientName: String) {
        if (currentProductModel().recipientName != recipientName) {
            currentProductModel().updateRecipientName(recipientName)
        }
    }

    /**
     * Runs synchronously on the caller's thread. The id is first resolved as a modifier and then
     * as a category. IllegalStateException is thrown when it matches neither.
     */
    @Throws(ModifierRequiredException::class)
    fun applyModifierChange(
        modifierGraphId: Long,
        categoriesToCheckPredicate: (ProductModifierCategory) -> Boolean = { true }
    ) {
        val modifier = currentProductModel().categories.findModifierIn { it.modifierId == modifierGraphId }

        // For a modifier, only its nested categories accepted by the predicate are checked. By
        // default every nested category is checked.
        val categoriesThatRequireSelection = if (modifier != null) {
            modifier.modifierCategories
                .filter(categoriesToCheckPredicate)
                .filter { !it.areAllRequiredModifiersSelected() }
        } else {
            val category = currentProductModel().categories.findCategoryIn { it.modifierCategoryId == modifierGraphId }
                ?: throw IllegalStateException("Can not find currently selected modifierGraphId(id=$modifierGraphId)")
            if (category.areAllRequiredModifiersSelected()) emptyList() else listOf(category)
        }

        // When any checked category is incomplete, the exception is thrown and the transaction
        // stays open, uncommitted.
        if (categoriesThatRequireSelection.isNotEmpty()) {
            // Only the first unmet category is reported. The commit in commitModifierSelection is queued
            // only when every checked category is complete, and the check itself runs on the
            // caller's thread.
            throw ModifierRequiredException(categoriesThatRequireSelection.first())
        }

        commitModifierSelection(modifierGraphId)
    }

    /**
     * Like setRecipient, it writes only when the text changes and posts no state.
     */
    fun setSpecialInstructions(instructions: String) {
        if (currentProductModel().specialInstructions != instructions) {
            currentProductModel().updateSpecialInstructions(instructions)
        }
    }

    /**
     * Opens a transaction keyed by the graph id and runs the action on the returned model, then
     * republishes. commitModifierSelection and cancelModifierSelection later close the transaction
     * with the same key. Failures are only printed.
     */
    fun runAfterTransaction(
        modifierGraphId: Long,
        afterTransactionAction: suspend (ProductModel) -> Unit
    ) {
        launchTask(onErrorAction = { it.printStackTrace() }) {
            val updatedModel = transactionalProductModel.beginTransaction(modifierGraphId.toString())
            afterTransactionAction(updatedModel)
            postCurrentState()
        }
    }

    companion object {

        /**
         * Builds the placeholder state that loadProduct posts before the model exists. Categories
         * and selections are empty, and price, quantity, instructions and recipient come from the
         * basket item when one is given.
         */
        private fun createInitialState(
            product: Product,
            basketProduct: BasketProduct?
        ): ProductDetailsUiState {
            val disclaimers = loadDisclaimers()
            val instructions = basketProduct?.specialInstructions ?: ""
            val recipient = basketProduct?.recipientName ?: ""
            // An existing basket item shows its total cost, while a new product shows its base
            // cost.
            val price = if (basketProduct != null) basketProduct.totalCost else product.cost
            // Base calories that are missing or not an integer show as 0.
            val totalCalories = product.baseCalories?.toIntOrNull() ?: 0
            val quantity = if (basketProduct != null) basketProduct.quantity else 1

            // Categories and selections are filled in once the product model is loaded
            return ProductDetailsUiState(
                product,
                emptyList(),
                disclaimers,
                instructions,
                recipient,
                price,
                totalCalories,
                quantity,
                emptyList()
            )
        }

        /**
         * Without a session basket there is no store to ask, so an empty list is returned.
         */
        private fun loadDisclaimers(): List<Disclaimer> {
            val currentBasket = AppSession.getInstance().basket
            return if (currentBasket != null) currentBasket.store.disclaimers else ArrayList()
        }
    }
}
