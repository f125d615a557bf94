/*
 * Hosts the favorite-store picker and hands the choice back to its caller: as the SelectStoreHost,
 * it finishes with RESULT_OK and puts the store's id under STORE_ID_KEY.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store

class SelectFavoriteStoreActivity : SelectFavoriteStoreActivityBase(), SelectStoreHost {

    companion object {
        const val STORE_ID_KEY = "store_id_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_favorite_store)
        setToolbarTitle(getString(R.string.activity_select_favorite_store))
    }

    override fun onStoreSelected(store: Store?) {
        // A null store still produces RESULT_OK, with a null value under the key.
        val intent = Intent().putExtra(STORE_ID_KEY, store?.id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
