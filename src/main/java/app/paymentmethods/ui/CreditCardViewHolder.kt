/*
 * Inflates and fills one saved-card row in the payment method list. The companion's create builds
 * the holder for a parent view, and bind fills the row: a remove link that reports the card to the
 * adapter's listener, a label from the card's last four digits, an expiry line, and a brand logo.
 * bind must run on every reuse because it replaces the click handler, both texts and the image.
 */
package app.paymentmethods.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ProfilePaymentCardBinding
import app.model.CardType
import app.drabelio.payment.PaymentCard
import app.payments.PaymentMethodsRepository.AppPaymentMethod

import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication

class CreditCardViewHolder(private val binding: ProfilePaymentCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): CreditCardViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ProfilePaymentCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CreditCardViewHolder(binding)
        }
    }


    fun bind(
        paymentMethod: PaymentCard,
        listener: PaymentMethodAdapter.OnItemClickListener
    ) = with(itemView) {
        binding.removeLink.setOnClickListener { listener.onItemClick(paymentMethod) }
        binding.nameCard.text = DrabeLioApplication.appContext.getString(R.string.debit_card_ending_in, lastFourDigits(paymentMethod))
        binding.expiredText.text = DrabeLioApplication.appContext.getString(R.string.payment_expires_format, paymentMethod.expiryDate.monthOfYear, "${paymentMethod.expiryDate.year}")
        // The row only renders for AppPaymentMethod.CreditCardPaymentMethod. Any other PaymentCard
        // throws ClassCastException here, after both texts have already been set.
        val paymentMethod2: AppPaymentMethod.CreditCardPaymentMethod =
            paymentMethod as AppPaymentMethod.CreditCardPaymentMethod
        binding.cardLogo.setImageDrawable(
            ContextCompat.getDrawable(
                context, when (paymentMethod2.creditCard.details) {
                    CardType.VISA -> R.drawable.ic_creditcard_visa
                    CardType.MASTER -> R.drawable.ic_creditcard_mastercard
                    CardType.AMEX -> R.drawable.ic_creditcard_amex
                    CardType.DISCOVER -> R.drawable.ic_creditcard_discover
                    else -> R.drawable.ic_payment_card
                }
            )
        )
    }
}
