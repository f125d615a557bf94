/*
 * Holds one row of the children list and shows a relation's first name and birthdate exactly as
 * stored, with no reformatting. The bound relation is kept in the holder.
 */
package app.children

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AssociatedKidBinding
import app.salesforce.relation.UserRelation

class ChildViewHolder(private val binding: AssociatedKidBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private var child: UserRelation? = null

    fun bind(child: UserRelation) {
        this.child = child
        binding.childName.text = child.firstName
        binding.childBirthday.text = child.birthdate
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ChildViewHolder {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            val binding = AssociatedKidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChildViewHolder(binding)
        }
    }
}
