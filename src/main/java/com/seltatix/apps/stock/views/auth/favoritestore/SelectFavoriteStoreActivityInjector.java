/*
 * Cast target of the activity component, used to inject SelectFavoriteStoreActivity.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

public interface SelectFavoriteStoreActivityInjector {
    public void injectSelectFavoriteStoreActivity(SelectFavoriteStoreActivity service);
}
