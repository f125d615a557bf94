/*
 * Shows delivery addresses in a RecyclerView, with each row giving a street line, a city-and-zip
 * line and a remove link. The owner supplies data through setItems and gets remove taps through
 * the ItemClickListener passed at construction. The adapter does not drop the tapped item from its
 * own list.
 */
package itemlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.formatCityAndZip
import app.address.formatStreetAddress
import app.drabelio.model.DeliveryAddress

class ItemAdapter(val listener: ItemClickListener) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private var items: List<DeliveryAddress> = emptyList()


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = app.databinding.AddressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newData: List<DeliveryAddress>) {
        // The given list is stored as is and the whole list is redrawn, so every visible row is
        // bound again.
        this.items = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(private val binding: app.databinding.AddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DeliveryAddress) {
            // The listener is set on each bind so that a recycled row reports the address it now
            // shows.
            binding.removeLink.setOnClickListener {
                listener.onRemoveClicked(data)
            }
            binding.nameText.text = data.formatStreetAddress()
            binding.addressText.text = data.formatCityAndZip()
        }
    }

    interface ItemClickListener {
        fun onRemoveClicked(item: DeliveryAddress)
    }
}
