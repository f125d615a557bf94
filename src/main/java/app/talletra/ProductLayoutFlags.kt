package app.talletra

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData

/**
 * Provides access to predefined metadata flags used in menu item layout rendering logic.
 *
 * They are matched against the `metaDataList` in [ProductModifierCategory].
 */
object ProductLayoutFlags {

    val modifierIconImage = ProductMetaData("modifier_icon_image", "true")

    /**
     * Flags are found through contains() on metaDataList, so key and value strings must match
     * exactly.
     */
    val childrenAsSiblings = ProductMetaData("layoutV2", "display-children-as-siblings")
    val childrenAsSiblingsV2 = ProductMetaData("layoutV2", "display-children-as-siblings-2")
    val firstChoiceOnly = ProductMetaData("layoutV2", "display-first-choice-only")
    /**
     * This value uses spaces where the others use hyphens.
     */
    val renderChildrenSibling = ProductMetaData("layoutV2", "render children sibling")
    val renderTemp = ProductMetaData("layoutV2", "render-temp")
    val renderSide = ProductMetaData("layoutV2", "render-side")
}
