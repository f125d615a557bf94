package bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a RecyclerBottomSheet: [items] shown one a row in [itemLayout] (a layout whose root
 * is a TextView); a tap reports its item to [onItemSelected].
 */
class RecyclerSheetConfig(
    private val itemLayout: Int,
    private val items: List<String>
) : RecyclerView.Adapter<RecyclerSheetConfig.ItemHolder>() {

    var onItemSelected: (String) -> Unit = {}

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item
        holder.itemView.setOnClickListener { onItemSelected(item) }
    }

    override fun getItemCount() = items.size
}
