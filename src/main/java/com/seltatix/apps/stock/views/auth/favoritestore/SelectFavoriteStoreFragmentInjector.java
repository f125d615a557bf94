/*
 * Cast target of the fragment component, used to inject a SelectFavoriteStoreFragment.
 */
package com.seltatix.apps.stock.views.auth.favoritestore;

public interface SelectFavoriteStoreFragmentInjector {
    public void injectSelectFavoriteStoreFragment(SelectFavoriteStoreFragment fragment);

}
