/*
 * Feeds delivery addresses to a RecyclerView. When there is an error state or no addresses, it
 * shows a single full-list row; otherwise it shows a header at position 0 followed by one row per
 * address. setErrorState and setAddresses replace state and redraw every row, and onAddressClick
 * is handed to each address row when it binds.
 */
package app.delivery3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drabelio.model.DeliveryAddress
import resource.Resource

open class DeliveryAdapter : RecyclerView.Adapter<DeliveryAddressViewHolder>() {
  private var errorState: Resource<DeliveryErrorStateData> = Resource.Idle
  private var addresses: List<DeliveryAddress> = emptyList()
  var onAddressClick: ((DeliveryAddress) -> Unit) = { }

  /**
   * For example, three addresses give four rows, while an error or an empty list gives one.
   */
  override fun getItemCount(): Int = if (listOf(
      errorState.isError(),
      addresses.isEmpty()
    ).any { it }
  ) 1 else addresses.size + 1

  /**
   * The checks run in order, so an error wins over an empty list, and only a non-empty list
   * reaches the header and address cases.
   */
  override fun getItemViewType(position: Int): Int = when {
    errorState.isError() -> {
      DeliveryViewType.Error.ordinal
    }
    addresses.isEmpty() -> {
      DeliveryViewType.Empty.ordinal
    }
    position == 0 -> {
      DeliveryViewType.Header.ordinal
    }
    else -> {
      DeliveryViewType.Address.ordinal
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
    // View types are enum ordinals, so indexing values() maps each type back to the constant
    // getItemViewType returned.
    return when (DeliveryViewType.values()[viewType]) {
      DeliveryViewType.Error -> ErrorStateViewHolder.create(parent)
      DeliveryViewType.Empty -> HeaderViewHolder.create(parent)
      DeliveryViewType.Header -> ContentViewHolder.create(parent)
      DeliveryViewType.Address -> AddressViewHolder.create(parent)
    }
  }

  override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
    // Address rows are offset by one because position 0 holds the header.
    when (holder) {
      is AddressViewHolder -> holder.bind(addresses[position - 1], onAddressClick)
      is ErrorStateViewHolder -> holder.bindErrorState(errorState.data()!!)
      is HeaderViewHolder -> return
      is ContentViewHolder -> return
    }
  }

  fun setErrorState(deliveryErrorStateData: Resource<DeliveryErrorStateData>) {
    errorState = deliveryErrorStateData
    notifyDataSetChanged()
  }

  fun setAddresses(deliveryAddresses: List<DeliveryAddress>) {
    addresses = deliveryAddresses
    notifyDataSetChanged()
  }
}
