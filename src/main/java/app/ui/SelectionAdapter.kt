/*
 * Shows a row of indicator dots whose count is set from outside, marks one position as selected,
 * and reports a tap on any dot to the PositionListener. Callers set the item count and the
 * selected position; setSelectedPosition rebinds every item so both the old and the new dot change
 * drawable.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectionItemBinding
import com.redrobin.appstore.R
import listener.PositionListener

class SelectionAdapter(private val clickListener: PositionListener) :
    RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    private var state: SelectionState = SelectionState.EmptyState
    private var itemCount: Int = 0
    /**
     * Defaults to the first item, so position 0 shows as selected until setSelectedPosition is
     * called.
     */
    private var selectedPosition = 0
    private var useWhiteIndicator = false

    fun getClickListener(): PositionListener {
        return clickListener
    }

    fun getUseWhiteIndicator(): Boolean {
        return useWhiteIndicator
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.updateIndicator(position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        // Inflated without a parent view, which is why the lint warning is suppressed.
        @SuppressLint("InflateParams") val binding =
            SelectionItemBinding.inflate(LayoutInflater.from(parent.context))
        return SelectionViewHolder(binding)
    }

    override fun getItemCount(): Int = itemCount

    fun setState(state: SelectionState) {
        this.state = state
    }

    /**
     * Neither this nor setUseWhiteIndicator notifies the adapter, so a new value shows only after
     * the next rebind, such as one from setSelectedPosition.
     */
    fun setItemCount(count: Int) {
        itemCount = count
    }

    fun setUseWhiteIndicator(useWhiteIndicator: Boolean) {
        this.useWhiteIndicator = useWhiteIndicator
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class SelectionViewHolder(private val binding: SelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateIndicator(isSelected: Boolean) {
            // A selected dot is white when useWhiteIndicator is on and red otherwise; every
            // unselected dot is tan.
            val drawable = if (isSelected && getUseWhiteIndicator()) {
                R.drawable.ic_indicator_white
            } else if (isSelected) {
                R.drawable.ic_indicator_red
            } else {
                R.drawable.ic_indicator_tan
            }

            val drawableTint = ContextCompat.getDrawable(itemView.context, drawable)

            binding.indicator.background = drawableTint
            // The listener is attached again on each bind and reads layoutPosition when tapped, so
            // it reports the holder's current place.
            binding.indicator.setOnClickListener {
                onItemClicked(this@SelectionAdapter, this, it)
            }
        }

        private fun onItemClicked(
            outerInstance: SelectionAdapter,
            holder: SelectionViewHolder,
            view: View
        ) = outerInstance.getClickListener().onPositionSelected(holder.layoutPosition)
    }
}
