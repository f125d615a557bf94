package app.order3

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

private fun describeModifier(
    childrenByParentId: Map<Long, List<ProductModifierSelected>>,
    selected: ProductModifierSelected,
    visitedIds: MutableSet<Long>,
    depth: Int
): String {
    val modifierId = selected.productModifier.modifierId
    if (!visitedIds.add(modifierId)) {
        // Stop if we hit a cycle in the model
        return selected.formatModifier(nestedDisplay = true)
    }

    val children = childrenByParentId[modifierId].orEmpty()
    val result = if (children.isNotEmpty()) {
        val header = selected.formatModifier(nestedDisplay = depth == 0)
        val body = children.joinToString(", ") { child ->
            describeModifier(childrenByParentId, child, visitedIds, depth + 1)
        }
        "$header [$body]"
    } else {
        selected.formatModifier(nestedDisplay = true)
    }

    visitedIds.remove(modifierId)
    return result
}

val ProductModifierSelected.totalPrice: Double
    get() = (productModifier.cost + productModifier.modifierCategories.orEmpty().totalPrice()) * quantity

fun List<ProductModifierSelected>.describeModifiers(): String {
    if (isEmpty()) return ""

    // Group children by their root modifier (the top-level parent)
    val childrenByRoot = mutableMapOf<Long, MutableList<ProductModifierSelected>>()
    val roots = mutableListOf<ProductModifierSelected>()

    for (selected in this) {
        val root = findRootModifier(this, selected)
        if (root == null) {
            // This is a root modifier
            roots.add(selected)
        } else {
            // This is a child modifier
            childrenByRoot.getOrPut(root.productModifier.modifierId) { mutableListOf() }.add(selected)
        }
    }

    // Build the formatted strings for each root
    val result = roots.map { root ->
        describeModifier(childrenByRoot, root, mutableSetOf(), depth = 0)
    }.toMutableList()

    // Collect all IDs that are part of a tree we just described
    val modifiersInTreeDescriptions = roots.flatMap { collectIds(childrenByRoot, it) }.toSet()

    // Find any orphaned children (modifiers that are children but whose root is not in 'roots')
    val orphanedChildren = this.filter { it.productModifier.modifierId !in modifiersInTreeDescriptions }

    // Format orphaned children as flat items
    orphanedChildren.forEach { child ->
        result.add(child.formatModifier(nestedDisplay = true))
    }

    return result.joinToString()
}

private fun ProductModifierSelected.isNestedIn(other: ProductModifierSelected): Boolean {
    return productModifier.modifierId != other.productModifier.modifierId &&
            productModifier.modifierCategories?.findModifierIn { it.modifierId == other.productModifier.modifierId } != null
}

private fun findRootModifier(
    selectedList: List<ProductModifierSelected>,
    selected: ProductModifierSelected
): ProductModifierSelected? {

    // Check if this selected modifier is nested inside any other selected modifier
    val parents = selectedList.filter { it.isNestedIn(selected) }
    if (parents.isEmpty()) return null // It's a root

    // Find the top-most parent (i.e., one that isn't nested inside another parent)
    for (parent in parents) {
        val isParentNestedInAnother = parents.any { other ->
            other.productModifier.modifierId != parent.productModifier.modifierId &&
                    parent.isNestedIn(other)
        }

        if (!isParentNestedInAnother) {
            return parent // This is the root
        }
    }

    // Fallback
    return parents.first()
}

// Helper function to recursively collect all IDs in a tree
private fun collectIds(
    map: Map<Long, List<ProductModifierSelected>>,
    node: ProductModifierSelected
): List<Long> {
    val ids = mutableListOf(node.productModifier.modifierId)
    map[node.productModifier.modifierId]?.forEach {
        ids.addAll(collectIds(map, it))
    }
    return ids
}

private fun ProductModifierSelected.formatModifier(nestedDisplay: Boolean): String {

    val baseText = if (quantity > 1) {
        "(${quantity}) ${productModifier.name}"
    } else {
        productModifier.name
    }
    return when {
        !nestedDisplay -> baseText
        else -> {
            val price = totalPrice

            if (productModifier.adjustsParentPrice || price > 0.0) {
                "$baseText (+$${String.format("%.2f", price)})"
            } else baseText
        }
    }
}
