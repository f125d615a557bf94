/*
 * Backs the children RecyclerView with a private list of relations and creates one ChildViewHolder
 * per row.
 */
package app.children

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.salesforce.relation.UserRelation

class ChildrenAdapter : RecyclerView.Adapter<ChildViewHolder>() {

    private val children = mutableListOf<UserRelation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        holder.bind(children[position])
    }

    override fun getItemCount(): Int = children.size

    @SuppressLint("NotifyDataSetChanged")
    fun setChildren(children: List<UserRelation>) {
        // The list is copied rather than kept, so later changes to the caller's list do not show
        // until setChildren is called again.
        this.children.clear()
        this.children.addAll(children)
        // Every row is redrawn on each call, since no per-item change is tracked.
        notifyDataSetChanged()
    }
}
