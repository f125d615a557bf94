package app.order.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one special-instruction text and shows it in a single row. The text passes down to the
 * holder on bind, and edits come back through onSpecialInstructionUpdate.
 */
class SpecialInstructionAdapter(var onSpecialInstructionUpdate: (String) -> Unit) :
    RecyclerView.Adapter<SpecialInstructionViewHolder>() {
    var specialInstruction: String = ""
        set(value) {
            val oldSpecialInstruction = field
            field = value
            // Only a real change rebinds row 0, so setting the same text again causes no redraw.
            if (oldSpecialInstruction != value) {
                notifyItemChanged(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialInstructionViewHolder {
        return SpecialInstructionViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SpecialInstructionViewHolder, position: Int) {
        holder.bind(specialInstruction) {
            // Unchanged text is ignored, so rebinding does not fire the callback. The callback
            // leaves specialInstruction as it is until the caller assigns it.
            if (it != specialInstruction) {
                onSpecialInstructionUpdate(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
