package bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The list a RecyclerBottomSheet shows: one text row per item, inflated from rowLayout (whose root
 * is a TextView); a tapped row hands its item to onItemSelected.
 */
class RecyclerSheetConfig(
    @LayoutRes private val rowLayout: Int,
    private val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemSelected: (String) -> Unit = {}

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(rowLayout, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item
        holder.itemView.setOnClickListener { onItemSelected(item) }
    }
}
