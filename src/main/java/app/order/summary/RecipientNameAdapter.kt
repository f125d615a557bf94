/*
 * Holds one recipient name and shows it in a single row. The name passes down to the holder on
 * bind, and edits come back up through onRecipientNameUpdate.
 */
package app.order.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecipientNameAdapter(var onRecipientNameUpdate: (String) -> Unit) :
    RecyclerView.Adapter<RecipientViewHolder>() {
    var recipientName: String = ""
        set(value) {
            val oldRecipientName = field
            field = value
            // The row is only rebound when the name actually changes, which avoids needless
            // redraws of the row.
            if (oldRecipientName != value) {
                notifyItemChanged(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        return RecipientViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        holder.bind(recipientName) {
            // Text equal to the stored name is dropped, so binding the stored value does not echo
            // back. The callback does not update recipientName itself; the caller must assign it.
            if (it != recipientName) {
                onRecipientNameUpdate(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
