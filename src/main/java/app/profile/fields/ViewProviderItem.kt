/*
 * Profile row whose view is built entirely by the supplied lambda, called on each
 * createViewHolder.
 */
package app.profile.fields

import android.view.View
import android.view.ViewGroup
import app.ui.base.ItemBase

class ViewProviderItem(
    private val viewProvider: (parent: ViewGroup) -> View
) : ItemBase() {
    override fun createViewHolder(parent: ViewGroup): View {
        return viewProvider(parent)
    }
}
