package productoptions

/**
 * How the product details screen shows the product's modifiers: which accordions are open, which
 * burgers of a multi-burger category are shown, and whether the last category is an open
 * accordion. isSummaryUpdate marks a state that only changes the summary row.
 */
data class ProductDetailsOptions(
    val accordionStates: Map<String, Boolean> = emptyMap(),
    val isSummaryUpdate: Boolean = false,
    val isLastCategoryAccordion: Boolean = false,
    val isLastCategoryAccordionExpanded: Boolean = false,
    val visibleBurgerIndices: Set<Int> = setOf(0)
)
