/*
 * String user property for a favorite store id; toString includes the stored value.
 */
package com.seltatix.nomnomsdk.auth

import app.userprops.UserProperty

class FavoriteStoreUserProperty(favoriteStoreId: String) : UserProperty<String>(favoriteStoreId) {
    override fun toString(): String {
        return "FavoriteStoreUserProperty($value)"
    }
}
