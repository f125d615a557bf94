/*
 * Shows one delivery address as a card row in a RecyclerView. The companion factory inflates the
 * card layout, and bind fills in the text and connects a tap on the container to the caller's
 * callback.
 */
package app.delivery3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.drabelio.model.DeliveryAddress
import com.redrobin.appstore.R
import vh.AddressCardBinding

/**
 * The constructor is private, so instances come only from Factory.create.
 */
class AddressViewHolder private constructor(
  private val binding: AddressCardBinding
) : DeliveryAddressViewHolder(binding.root) {
  fun bind(
    address: DeliveryAddress,
    onClickAction: (DeliveryAddress) -> Unit,
  ) {
    // The address_format resource combines street, city and zip, and trim removes any whitespace
    // the format leaves at either end.
    val fullAddressText = binding.root.context.getString(
      R.string.address_format,
      address.streetAddress,
      address.city,
      address.zipCode,
    ).trim()
    binding.addressText.text = fullAddressText
    // Each bind sets a new listener in place of the earlier one, so a recycled holder reports the
    // address it now shows.
    binding.container.setOnClickListener { onAddressClicked(onClickAction, address, it) }
  }

  companion object Factory {
    private fun onAddressClicked(
      onClickAction: (DeliveryAddress) -> Unit,
      address: DeliveryAddress,
      view: View,
    ) {
      onClickAction.invoke(address)
    }

    fun create(parent: ViewGroup): AddressViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      val binding = AddressCardBinding.inflate(layoutInflater, parent, false)
      return AddressViewHolder(binding)
    }
  }
}
