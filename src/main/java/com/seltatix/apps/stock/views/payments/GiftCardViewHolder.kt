/*
 * Renders one wallet payment row, filling its name and suffix texts from the balance and card type
 * through string resources. Its remove button reports the wallet payment to the adapter's
 * listener. create inflates the row unattached for the adapter's GiftCard view type.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import app.databinding.GiftCardItemBinding3
import app.drabelio.payment.WalletPayment

class GiftCardViewHolder(private val binding: GiftCardItemBinding3) : RecyclerView.ViewHolder(binding.root) {

    fun bind(paymentMethod: WalletPayment, listener: PaymentMethodAdapter.OnPaymentMethodClickListener) {
        // The clicked view is ignored; the listener receives the bound item and decides what
        // removal means.
        binding.removeGiftCard.setOnClickListener { view ->
            listener.onPaymentMethodClick(paymentMethod)
        }
        // Strings come from the row's own resources rather than the application context.
        binding.giftCardName.text = itemView.resources.getString(R.string.gift_card_name_text, paymentMethod.balance)
        binding.giftCardSuffix.text = itemView.resources.getString(R.string.gift_card_suffix_text, paymentMethod.cardType)
    }

    companion object {
        fun create(parent: ViewGroup): GiftCardViewHolder {
            val binding = GiftCardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftCardViewHolder(binding)
        }
    }

}
