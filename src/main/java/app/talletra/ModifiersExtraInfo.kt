/*
 * Carries the layout and display options for modifier items and moves them across Android Parcel
 * boundaries. The helper methods answer root-level and category-expansion questions from the
 * stored values. For category lookups, accordionStates is checked first and burgerModifierNames is
 * the fallback. writeToParcel writes every property in a fixed order: each boolean becomes a 1 or
 * 0 int, and each collection becomes a size followed by its elements. createFromParcel reads back
 * in exactly that order, so any property added, removed or moved must change at the same position
 * in both methods.
 */
package app.talletra

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so callers can pass only what differs and derive variants with
 * copy(). Equality and hashCode cover all properties, collections included. Note that
 * visibleBurgerIndices defaults to the set {0}, not to an empty set.
 */
data class ModifiersExtraInfo(
    val isNestedScreen: Boolean = false,
    val isNotSelectedItem: Boolean = false,
    val isGridLayout: Boolean = false,
    val isTitleLayout: Boolean = false,
    val isAccordionExpanded: Boolean = false,
    val accordionStates: Map<String, Boolean> = emptyMap(),
    val isSummaryOnlyUpdate: Boolean = false,
    val previousCategoryWasAccordion: Boolean = false,
    val previousCategoryWasExpanded: Boolean = false,
    val isLastNestedModifier: Boolean = false,
    val isFirstNestedModifier: Boolean = false,
    val isCreateYourOwnPizza: Boolean = false,
    val previousItemWasGridContainer: Boolean = false,
    val visibleBurgerIndices: Set<Int> = setOf(0),
    val hideRequiredTag: Boolean = false,
    val shouldDisableNestedModifiers: Boolean = false,
    val burgerModifierNames: Set<String> = setOf(),
    val shouldHideDividerAfterFamilyBurgerBundle: Boolean = false,
    val isLastBurger: Boolean = false,
    val isSimpleCategory: Boolean = false,
    val isUnavailable: Boolean = false,
    val isSubTitle: Boolean = false,
    val isShowTitle: Boolean = false,
    val isFromCategory: Boolean = false,
    val isInlineMode: Boolean = false,
    val isAccordionDisabled: Boolean = false,
    val isProductDetailsLinearLayout: Boolean = false,
    val canHideAccordion: Boolean = false,
    val isAccordionForcedHidden: Boolean = false,
    val isIconHiddenWhenInline: Boolean = false,
    val isFirstChoiceDividerEnabled: Boolean = false,
    val isQuantityTagMode: Boolean = false,
    val isAccordionArrowHidden: Boolean = false,
    val isAllExpanded: Boolean = false
) : Parcelable {

    // True for the default instance, since isNestedScreen defaults to false.
    fun isRootLevel(): Boolean = !isNestedScreen

    // Delegates to isCategoryIncluded, so a name missing from accordionStates but present in
    // burgerModifierNames also reports as expanded.
    fun isCategoryExpanded(categoryName: String): Boolean = isCategoryIncluded(categoryName)

    // Returns the stored map itself, with no filtering by value, so entries mapped to false are
    // included.
    fun expandedStates(): Map<String, Boolean> = accordionStates


    // Looks up accordionStates first, and a stored value wins even when it is false.
    fun isCategoryIncluded(categoryName: String): Boolean {
        // Example: with accordionStates {"Sauces": false} and burgerModifierNames {"Sauces"}, the
        // result is false. With no "Sauces" key in the map, the result is true. A name absent from
        // both gives false.
        return accordionStates[categoryName] ?: burgerModifierNames.contains(categoryName)
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0

    // The write order here is the wire format that createFromParcel depends on, and the flags
    // argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isNestedScreen) 1 else 0)
        parcel.writeInt(if (isNotSelectedItem) 1 else 0)
        parcel.writeInt(if (isGridLayout) 1 else 0)
        parcel.writeInt(if (isTitleLayout) 1 else 0)
        parcel.writeInt(if (isAccordionExpanded) 1 else 0)

        // Map<String, Boolean>
        parcel.writeInt(accordionStates.size)
        // The size is written before the entries so the reader knows how many key/value pairs
        // follow. Entries are written in the map's own iteration order.
        accordionStates.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeInt(if (value) 1 else 0)
        }

        // These seven booleans sit between the map and the index set, and their position must
        // match the reads in createFromParcel.
        parcel.writeInt(if (isSummaryOnlyUpdate) 1 else 0)
        parcel.writeInt(if (previousCategoryWasAccordion) 1 else 0)
        parcel.writeInt(if (previousCategoryWasExpanded) 1 else 0)
        parcel.writeInt(if (isLastNestedModifier) 1 else 0)
        parcel.writeInt(if (isFirstNestedModifier) 1 else 0)
        parcel.writeInt(if (isCreateYourOwnPizza) 1 else 0)
        parcel.writeInt(if (previousItemWasGridContainer) 1 else 0)

        // Set<Int>
        parcel.writeInt(visibleBurgerIndices.size)
        // Indices follow their count in the set's iteration order, with one int per element.
        visibleBurgerIndices.forEach { index ->
            parcel.writeInt(index)
        }

        parcel.writeInt(if (hideRequiredTag) 1 else 0)
        parcel.writeInt(if (shouldDisableNestedModifiers) 1 else 0)

        // Set<String>
        parcel.writeInt(burgerModifierNames.size)
        // Each name is written as a parcel string after the count, mirroring the loop that
        // rebuilds the set.
        burgerModifierNames.forEach { name ->
            parcel.writeString(name)
        }

        // The final 17 booleans end the parcel, and isAllExpanded is the last value written.
        parcel.writeInt(if (shouldHideDividerAfterFamilyBurgerBundle) 1 else 0)
        parcel.writeInt(if (isLastBurger) 1 else 0)
        parcel.writeInt(if (isSimpleCategory) 1 else 0)
        parcel.writeInt(if (isUnavailable) 1 else 0)
        parcel.writeInt(if (isSubTitle) 1 else 0)
        parcel.writeInt(if (isShowTitle) 1 else 0)
        parcel.writeInt(if (isFromCategory) 1 else 0)
        parcel.writeInt(if (isInlineMode) 1 else 0)
        parcel.writeInt(if (isAccordionDisabled) 1 else 0)
        parcel.writeInt(if (isProductDetailsLinearLayout) 1 else 0)
        parcel.writeInt(if (canHideAccordion) 1 else 0)
        parcel.writeInt(if (isAccordionForcedHidden) 1 else 0)
        parcel.writeInt(if (isIconHiddenWhenInline) 1 else 0)
        parcel.writeInt(if (isFirstChoiceDividerEnabled) 1 else 0)
        parcel.writeInt(if (isQuantityTagMode) 1 else 0)
        parcel.writeInt(if (isAccordionArrowHidden) 1 else 0)
        parcel.writeInt(if (isAllExpanded) 1 else 0)
    }

    // Naming the companion object CREATOR exposes it as the static field that the Parcelable
    // framework reads to rebuild instances.
    companion object CREATOR : Parcelable.Creator<ModifiersExtraInfo> {
        /**
         * readString returns String?, so the map and the name set are built with nullable String
         * types. They are then cast to non-null types when passed to the constructor, and this
         * suppression covers those unchecked casts.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ModifiersExtraInfo {
            // Each read consumes one int in the same sequence writeToParcel produced.
            val isNestedScreen = parcel.readInt() != 0
            val isNotSelectedItem = parcel.readInt() != 0
            val isGridLayout = parcel.readInt() != 0
            val isTitleLayout = parcel.readInt() != 0
            val isAccordionExpanded = parcel.readInt() != 0

            // Map<String, Boolean>; strings are kept exactly as read
            val accordionStatesSize = parcel.readInt()
            // LinkedHashMap keeps the pairs in read order, which matches the order they were
            // written. If the same key is read twice, the later value replaces the earlier one.
            val accordionStates = LinkedHashMap<String?, Boolean>(accordionStatesSize)
            // A size of zero reads nothing and leaves the map empty.
            repeat(accordionStatesSize) {
                val key = parcel.readString()
                val value = parcel.readInt() != 0
                accordionStates[key] = value
            }

            val isSummaryOnlyUpdate = parcel.readInt() != 0
            val previousCategoryWasAccordion = parcel.readInt() != 0
            val previousCategoryWasExpanded = parcel.readInt() != 0
            val isLastNestedModifier = parcel.readInt() != 0
            val isFirstNestedModifier = parcel.readInt() != 0
            val isCreateYourOwnPizza = parcel.readInt() != 0
            val previousItemWasGridContainer = parcel.readInt() != 0

            // Set<Int>
            val visibleBurgerIndicesSize = parcel.readInt()
            // LinkedHashSet preserves the written order, and a repeated index collapses into a
            // single element.
            val visibleBurgerIndices = LinkedHashSet<Int>(visibleBurgerIndicesSize)
            repeat(visibleBurgerIndicesSize) {
                visibleBurgerIndices.add(parcel.readInt())
            }

            val hideRequiredTag = parcel.readInt() != 0
            val shouldDisableNestedModifiers = parcel.readInt() != 0

            // Set<String>; strings are kept exactly as read
            val burgerModifierNamesSize = parcel.readInt()
            // Names are read one per count, in the order written, and a repeated name is stored
            // only once.
            val burgerModifierNames = LinkedHashSet<String?>(burgerModifierNamesSize)
            repeat(burgerModifierNamesSize) {
                burgerModifierNames.add(parcel.readString())
            }

            // These reads must stay aligned with the final write block, because a single missing
            // read would shift every later value.
            val shouldHideDividerAfterFamilyBurgerBundle = parcel.readInt() != 0
            val isLastBurger = parcel.readInt() != 0
            val isSimpleCategory = parcel.readInt() != 0
            val isUnavailable = parcel.readInt() != 0
            val isSubTitle = parcel.readInt() != 0
            val isShowTitle = parcel.readInt() != 0
            val isFromCategory = parcel.readInt() != 0
            val isInlineMode = parcel.readInt() != 0
            val isAccordionDisabled = parcel.readInt() != 0
            val isProductDetailsLinearLayout = parcel.readInt() != 0
            val canHideAccordion = parcel.readInt() != 0
            val isAccordionForcedHidden = parcel.readInt() != 0
            val isIconHiddenWhenInline = parcel.readInt() != 0
            val isFirstChoiceDividerEnabled = parcel.readInt() != 0
            val isQuantityTagMode = parcel.readInt() != 0
            val isAccordionArrowHidden = parcel.readInt() != 0
            val isAllExpanded = parcel.readInt() != 0

            // Named arguments make the constructor's parameter order irrelevant here; only the
            // order of the reads above must match the writes.
            return ModifiersExtraInfo(
                isNestedScreen = isNestedScreen,
                isNotSelectedItem = isNotSelectedItem,
                isGridLayout = isGridLayout,
                isTitleLayout = isTitleLayout,
                isAccordionExpanded = isAccordionExpanded,
                accordionStates = accordionStates as Map<String, Boolean>,
                isSummaryOnlyUpdate = isSummaryOnlyUpdate,
                previousCategoryWasAccordion = previousCategoryWasAccordion,
                previousCategoryWasExpanded = previousCategoryWasExpanded,
                isLastNestedModifier = isLastNestedModifier,
                isFirstNestedModifier = isFirstNestedModifier,
                isCreateYourOwnPizza = isCreateYourOwnPizza,
                previousItemWasGridContainer = previousItemWasGridContainer,
                visibleBurgerIndices = visibleBurgerIndices,
                hideRequiredTag = hideRequiredTag,
                shouldDisableNestedModifiers = shouldDisableNestedModifiers,
                burgerModifierNames = burgerModifierNames as Set<String>,
                shouldHideDividerAfterFamilyBurgerBundle = shouldHideDividerAfterFamilyBurgerBundle,
                isLastBurger = isLastBurger,
                isSimpleCategory = isSimpleCategory,
                isUnavailable = isUnavailable,
                isSubTitle = isSubTitle,
                isShowTitle = isShowTitle,
                isFromCategory = isFromCategory,
                isInlineMode = isInlineMode,
                isAccordionDisabled = isAccordionDisabled,
                isProductDetailsLinearLayout = isProductDetailsLinearLayout,
                canHideAccordion = canHideAccordion,
                isAccordionForcedHidden = isAccordionForcedHidden,
                isIconHiddenWhenInline = isIconHiddenWhenInline,
                isFirstChoiceDividerEnabled = isFirstChoiceDividerEnabled,
                isQuantityTagMode = isQuantityTagMode,
                isAccordionArrowHidden = isAccordionArrowHidden,
                isAllExpanded = isAllExpanded
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ModifiersExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
