/*
 * Feeds a RecyclerView from a list of ProfileItem objects, where each item builds its own view,
 * and the item's type serves as the view type. Holders are created by the first item whose type
 * matches the requested view type. Binding re-attaches and binds the item at that position.
 * setItems swaps the list, then either diffs old against new or notifies a full data set change.
 */
package app.ids2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ProfileAdapter(
    profileItems: List<ProfileItem>,
    private val useDiffUtil: Boolean = true,
) : RecyclerView.Adapter<ProfileViewHolder>() {

    private var items = profileItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // Only the first item with the requested type builds the holder; a view type with no
        // matching item throws IllegalArgumentException.
        val item = items.find { it.type == viewType }
            ?: throw IllegalArgumentException("profileItems not contains type = $viewType")

        // onAttached is called here and again on every bind, so items see it more than once.
        item.onAttached(parent.context)

        return ProfileViewHolder(item.createViewHolder(parent))
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = items[position]

        item.onAttached(holder.itemView.context)
        item.onBound(holder.itemView)
    }

    fun setItems(items: List<ProfileItem>) {
        if (useDiffUtil) {
            // The old list is captured before the swap so the diff callback can compare it with
            // the new one.
            val oldItems = this.items
            this.items = items

            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size

                override fun getNewListSize() = this@ProfileAdapter.items.size

                // Returning false means DiffUtil pairs no old item with a new one, so updates are
                // dispatched as removals and insertions rather than moves or changes.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    false

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldItems[oldItemPosition].type == this@ProfileAdapter.items[newItemPosition].type
            }).dispatchUpdatesTo(this)
        } else {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size
}
