package app.ui.base

import android.content.Context
import app.ids2.ProfileItem

/**
 * A ProfileItem that keeps the context the adapter attaches it to, for its rows' texts.
 */
abstract class ItemBase : ProfileItem {

    private lateinit var attachedContext: Context

    override fun onAttached(context: Context) {
        attachedContext = context
    }

    fun context(): Context = attachedContext
}
