/*
 * Supplies the item identity and content checks that StoreListAdapter's DiffUtil callback uses
 * when its list is replaced.
 */
package com.seltatix.drabelio.feature.location.search.pages

internal fun areItemsTheSame(
    oldItem: SearchPageItem,
    newItem: SearchPageItem
): Boolean {
    return hasSameId(oldItem, newItem)
}

internal fun areContentsTheSame(
    oldItem: SearchPageItem,
    newItem: SearchPageItem
): Boolean {
    return hasSameContents(oldItem, newItem)
}

// Store items never report equal contents, so they are always rebound.
private fun hasSameContents(
    oldItem: SearchPageItem,
    newItem: SearchPageItem
): Boolean {
    // Two NoStoresItems count as unchanged. Any other pair, including mixed types, reports changed
    // contents.
    return when {
        oldItem is SearchPageItem.NoStoresItem && newItem is SearchPageItem.NoStoresItem ->
            true
        oldItem is SearchPageItem.StoreItem && newItem is SearchPageItem.StoreItem ->
            false
        else ->
            false
    }
}

private fun hasSameId(
    oldItem: SearchPageItem,
    newItem: SearchPageItem
): Boolean {
    // StoreItems match by store id, so a store with id 7 in both lists is kept or moved and then
    // rebound. A StoreItem never matches a NoStoresItem, and any two NoStoresItems match each
    // other.
    return when {
        oldItem is SearchPageItem.NoStoresItem && newItem is SearchPageItem.NoStoresItem ->
            true
        oldItem is SearchPageItem.StoreItem && newItem is SearchPageItem.StoreItem ->
            oldItem.store.id == newItem.store.id
        else ->
            false
    }
}
