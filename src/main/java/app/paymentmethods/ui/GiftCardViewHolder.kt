/*
 * Inflates and fills one gift card row from a WalletPayment. create builds the holder for a parent
 * view. bind wires the remove control to report the item to the listener and formats balance and
 * cardType into two string resources.
 */
package app.paymentmethods.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.GiftCardItemBinding2
import app.drabelio.payment.WalletPayment

import com.redrobin.appstore.R

internal class GiftCardViewHolder(private val binding: GiftCardItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): GiftCardViewHolder {
            val binding = GiftCardItemBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftCardViewHolder(binding)
        }
    }


    fun bind(
        paymentMethod: WalletPayment,
        listener: PaymentMethodAdapter.OnItemClickListener
    ) = with(itemView) {
        binding.removeGiftCard.setOnClickListener { listener.onItemClick(paymentMethod) }
        // The strings are resolved through the item view's resources, while the card row uses the
        // application context.
        binding.giftCardName.text =
            resources.getString(R.string.gift_card_name_text, paymentMethod.balance)
        binding.giftCardSuffix.text =
            resources.getString(R.string.gift_card_suffix_text, paymentMethod.cardType)
    }
}
