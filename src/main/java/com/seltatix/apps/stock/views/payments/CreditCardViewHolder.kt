/*
 * Renders one payment card row for the payment list. The remove button hands the card to the
 * adapter's click listener, and two text fields show "ending in" with the card's last four
 * characters and the expiry as month plus two-digit year. The adapter calls create only for the
 * CreditCard view type, and calls bind only when the item is a PaymentCard.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import app.databinding.CardItemBinding
import app.model.CardType
import app.drabelio.payment.PaymentCard
import app.payments.PaymentMethodsRepository

class CreditCardViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * paymentMethod must also be an AppPaymentMethod.CreditCardPaymentMethod; the brand lookup
     * casts it and throws ClassCastException otherwise.
     */
    fun bind(paymentMethod: PaymentCard, listener: PaymentMethodAdapter.OnPaymentMethodClickListener) {
        binding.removeButton.setOnClickListener { view ->
            listener.onPaymentMethodClick(paymentMethod)
        }
        // lastFour keeps the last four characters of the masked number, so "****1234" shows 1234,
        // while a value of four or fewer characters is shown whole.
        binding.nameCardText.text = DrabeLioApplication.appContext.getString(R.string.debit_card_ending_in, paymentMethod.lastFour)
        val context = DrabeLioApplication.appContext
        // substring(2) drops the first two digits of the year, so an expiry year of 2031 prints as
        // 31 next to the numeric month.
        binding.expiredText.text = context.getString(
            R.string.payment_expires_format,
            paymentMethod.expiryDate.monthOfYear,
            paymentMethod.expiryDate.year.toString().substring(2)
        )

        // Brands other than Visa, Mastercard and Amex fall back to Visa; the result is not used
        when (val brand = (paymentMethod as PaymentMethodsRepository.AppPaymentMethod.CreditCardPaymentMethod).creditCard.details) {
            CardType.VISA,
            CardType.MASTER,
            CardType.AMEX -> brand
            else -> CardType.VISA
        }
    }

    companion object {
        fun create(parent: ViewGroup): CreditCardViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row's layout params are resolved.
            val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CreditCardViewHolder(binding)
        }
    }

}
