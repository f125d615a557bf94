/*
 * Callback told when a store's favorite status changes, with its new state.
 */
package app.account

import app.drabelio.model.Store2

interface FavoriteStoreCallback<T : Store2?> {
    fun onFavoriteChanged(store: T, isFavorite: Boolean)
}
