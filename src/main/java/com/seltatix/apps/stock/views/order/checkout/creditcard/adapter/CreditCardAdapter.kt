/*
 * Shows the checkout payment options as one scrolling list: saved credit cards, Pci cards, gift
 * cards, pay in store, Google Pay, section headers, a spacer and rows for adding a card or method.
 * setItems turns PaymentsData into a flat list of CardViewItem rows and redraws everything. Each
 * row's viewType is mapped back to its item class in onCreateViewHolder to choose a holder.
 * onBindViewHolder then casts that holder to match the item and hands it a lambda that forwards
 * taps to the Listener. Taps do nothing until setListener has been called, because every forward
 * goes through a null-safe call.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.PayInStorePaymentMethod
import app.basket.PayLaterPaymentMethod
import app.basket.PaymentMethod
import app.basket.PaymentsData
import app.databinding.CheckoutGooglePayBinding
import app.databinding.CheckoutHeaderBinding
import app.databinding.CreditCardItemBinding
import app.databinding.GiftCardItemBinding
import app.databinding.ItemNewPaymentMethodBinding
import app.databinding.PayInStoreItemBinding
import app.order3.AppSessionState
import app.ui3.setVisible
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import java.text.DecimalFormat
import logging.Logger

class CreditCardAdapter : RecyclerView.Adapter<CreditCardAdapter.CardViewHolder>() {

    /**
     * Callbacks for the hosting screen. Selectable rows report the PaymentMethod they stand for,
     * and the three add rows each report their own action with no argument.
     */
    interface Listener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun onAddGiftCardClicked()
        fun onAddCreditCardClicked()
        fun onAddPaymentMethodClicked()
    }

    /**
     * Rows in display order. Position indexes into this list for the view type, the bind and the
     * count, so it must only be replaced through setItems, which also notifies the adapter.
     */
    private var items = emptyList<CardViewItem>()
    /**
     * Stays null until setListener is called, and every tap lambda checks it at tap time, so
     * setting it after binding still takes effect.
     */
    private var listener: CreditCardAdapter.Listener? = null

    /**
     * The type comes from the item itself, and onCreateViewHolder decodes it with
     * CardViewItem.getSubclass, so both sides must agree for every item class.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so there is no diffing and every
     * visible row is rebound and loses any animation. The lint suppression only silences the
     * warning about that broad refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: PaymentsData) {
        Logger.log("setData($data)")
        items = data.createCardViewItems()
        notifyDataSetChanged()
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    fun setListener(listener: CreditCardAdapter.Listener) {
        this.listener = listener
    }

    /**
     * Open base type so the adapter's generic holder type covers every row. Header and spacer
     * holders use it with no bind at all.
     */
    open class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class CreditCardViewHolder(private val binding: CreditCardItemBinding) : CardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): CreditCardViewHolder {
                val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CreditCardViewHolder(binding)
            }
        }

        /**
         * Fills a saved-card row from creditCardInfo. The shown digits are the last four
         * characters of the masked number, and the expiry year is the first four characters of
         * expiration whatever its length. The deduction line is hidden unless the deduction is
         * above zero, but its text is still formatted each time.
         */
        fun bind(cardViewItem: CardViewItem.CreditCardViewItem, listener: () -> Unit) {
            val context = itemView.context
            val info = cardViewItem.creditCardInfo
            // An empty cardNumber falls back to suffix, so a card with only a suffix still shows
            // its ending. takeLast(4) on a shorter string returns all of it.
            val maskedCardNumber = info.cardNumber.takeIf { it.isNotEmpty() } ?: info.suffix
            val expiration = info.expiration
            // A six-character expiration carries a single-digit month, which is padded with a leading zero
            val expirationMonth = when {
                expiration.length == 6 -> {
                    "0" + expiration.takeLast(1)
                }
                else -> {
                    expiration.takeLast(2)
                }
            }

            binding.checkBox.isChecked = info.isSelected
            // This string is read from the application context, while the expiry and deduction
            // strings use the row's own context.
            binding.cardNumberText.text = DrabeLioApplication.appContext.getString(R.string.debit_card_ending_in, maskedCardNumber.takeLast(4))
            binding.expirationText.text = context.getString(R.string.checkout_credit_card_exp, expirationMonth, expiration.take(4))

            // When the deduction is zero the view is hidden, yet its text is still set below, so
            // the row stays consistent if it is rebound later with a positive amount.
            binding.creditCardDeduction.setVisible(info.deduction > 0)
            binding.creditCardDeduction.text = context.getString(R.string.card_deduction, currencyFormat.format(info.deduction))
            binding.root.setOnClickListener { listener() }
        }
    }

    internal class GiftCardViewHolder(private val binding: GiftCardItemBinding) : CardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): GiftCardViewHolder {
                val binding = GiftCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GiftCardViewHolder(binding)
            }
        }

        /**
         * Fills a gift-card row. The title embeds the card's balance and the deduction line shows
         * the amount being applied. Both use the shared currencyFormat, and the deduction line is
         * shown only for amounts above zero.
         */
        fun bind(cardViewItem: CardViewItem.GiftCardViewItem, listener: () -> Unit) {
            val context = itemView.context
            val info = cardViewItem.giftCardInfo

            binding.checkBox.isChecked = info.isSelected
            binding.lastDigitsText.text = context.getString(R.string.ending_in, info.lastDigits)
            binding.titleText.text = context.getString(R.string.gift_card_item_title_with_amount, currencyFormat.format(info.balance))
            binding.giftCardDeduction.setVisible(info.deduction > 0)
            binding.giftCardDeduction.text = context.getString(R.string.card_deduction, currencyFormat.format(info.deduction))
            binding.root.setOnClickListener { listener() }
        }
    }

    internal class GooglePayViewHolder(private val binding: CheckoutGooglePayBinding) : CardViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): GooglePayViewHolder {
                val binding = CheckoutGooglePayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GooglePayViewHolder(binding)
            }
        }

        /**
         * This row has no data. Its tap is forwarded as the selection of PayLaterPaymentMethod by
         * onBindViewHolder.
         */
        fun bind(listener: () -> Unit) {
            binding.root.setOnClickListener { listener() }
        }
    }

    internal class CreditCardsHeaderViewHolder(private val binding: CheckoutHeaderBinding) : CardViewHolder(binding.root) {

        /**
         * Header text is fixed, so it is set once at creation rather than in a bind. This holds
         * because RecyclerView reuses a holder only for rows of the same view type.
         */
        init {
            val resources = itemView.resources
            binding.headerText.text = resources.getString(R.string.checkout_payment_methods_credit_cards_cards_header)
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardsHeaderViewHolder {
                val binding = CheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CreditCardsHeaderViewHolder(binding)
            }
        }
    }

    internal class GiftCardsHeaderViewHolder(private val binding: CheckoutHeaderBinding) : CardViewHolder(binding.root) {

        init {
            val resources = itemView.resources
            binding.headerText.text = resources.getString(R.string.checkout_payment_methods_gift_cards_header)
        }

        companion object {
            fun create(parent: ViewGroup): GiftCardsHeaderViewHolder {
                val binding = CheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GiftCardsHeaderViewHolder(binding)
            }
        }
    }

    internal class PayInStoreViewHolder(private val binding: PayInStoreItemBinding) : CardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PayInStoreViewHolder {
                val binding = PayInStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PayInStoreViewHolder(binding)
            }
        }

        /**
         * The toggle mirrors isChosen on every bind, which is needed because a recycled holder
         * would otherwise keep the previous row's state.
         */
        fun bind(isChosen: Boolean, listener: () -> Unit) {
            binding.toggleButton.isChecked = isChosen
            binding.root.setOnClickListener { listener() }
        }
    }

    /**
     * Shares the ItemNewPaymentMethodBinding layout with AddGiftCardViewHolder. Only the label set
     * in bind tells the two rows apart.
     */
    internal class AddCreditCardViewHolder(private val binding: ItemNewPaymentMethodBinding) : CardViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): AddCreditCardViewHolder {
                val binding = ItemNewPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AddCreditCardViewHolder(binding)
            }
        }

        fun bind(listener: () -> Unit) {
            binding.addPaymentMethodText.text = itemView.resources.getString(R.string.checkoutNewCard)
            binding.root.setOnClickListener { listener() }
        }

    }

    internal class AddGiftCardViewHolder(private val binding: ItemNewPaymentMethodBinding) : CardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): AddGiftCardViewHolder {
                val binding = ItemNewPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AddGiftCardViewHolder(binding)
            }
        }

        fun bind(listener: () -> Unit) {
            binding.addPaymentMethodText.text = itemView.resources.getString(R.string.checkoutNewGiftCard)
            binding.root.setOnClickListener { listener() }
        }
    }
    /**
     * Inflates the same item_new_payment_method layout directly, without the binding, and never
     * sets its label. The row therefore shows whatever text the layout itself holds.
     */
    internal class AddPaymentMethodViewHolder(private val view: View) : CardViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup): AddPaymentMethodViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_payment_method, parent, false)
                return AddPaymentMethodViewHolder(view)
            }
        }

        fun bind(listener: () -> Unit) {
            view.setOnClickListener { listener() }
        }
    }

    internal class SavedPaymentHeaderViewHolder(private val binding: CheckoutHeaderBinding) : CardViewHolder(binding.root) {

        init {
            val resources = itemView.resources
            binding.headerText.text = resources.getString(R.string.checkout_saved_payment_header)
        }

        companion object {
            fun create(parent: ViewGroup): SavedPaymentHeaderViewHolder {
                val binding = CheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SavedPaymentHeaderViewHolder(binding)
            }
        }
    }

    internal class PaymentMethodHeaderViewHolder(private val binding: CheckoutHeaderBinding) : CardViewHolder(binding.root) {

        init {
            val resources = itemView.resources
            binding.headerText.text = resources.getString(R.string.checkout_payment_method_header)
        }

        companion object {
            fun create(parent: ViewGroup): PaymentMethodHeaderViewHolder {
                val binding = CheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PaymentMethodHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Spacer row that only adds its layout's height. It has no bind and onBindViewHolder skips it.
     */
    class AddCardSpaceViewHolder(view: View) : CardViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): AddCardSpaceViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.space_between_cards_and_add_cards, parent, false)
                return AddCardSpaceViewHolder(view)
            }
        }
    }

    /**
     * Reuses the credit-card layout, so a Pci card looks the same as a saved credit card.
     */
    internal class PciCardViewHolder(private val binding: CreditCardItemBinding) : CardViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PciCardViewHolder {
                val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PciCardViewHolder(binding)
            }
        }

        /**
         * Same layout and visibility rules as CreditCardViewHolder.bind, but there is no fallback
         * when maskedCard is short or empty, and no padding of the month.
         */
        fun bind(cardViewItem: CardViewItem.PciCardViewItem, listener: () -> Unit) {
            val context = itemView.context
            val info = cardViewItem.cardInfo
            // Number and expiry come from pciCardInfo rather than from fields on the info
            // object; the expiry month and year are passed through unchanged.
            val paymentCard = info.pciCardInfo
            val maskedCardNumber = paymentCard.maskedCard

            // The selection state comes from the outer info, while the number and expiry come from
            // its nested pciCardInfo.
            binding.checkBox.isChecked = info.isSelected
            binding.cardNumberText.text = DrabeLioApplication.appContext.getString(R.string.debit_card_ending_in, maskedCardNumber.takeLast(4))
            binding.expirationText.text = context.getString(
                R.string.checkout_credit_card_exp,
                paymentCard.expiryMonth,
                paymentCard.expiryYear
            )

            binding.creditCardDeduction.setVisible(info.deduction > 0)
            binding.creditCardDeduction.text = context.getString(R.string.card_deduction, currencyFormat.format(info.deduction))
            binding.root.setOnClickListener { listener() }
        }
    }

    /**
     * Every class that getSubclass can return must have a branch here, or creating the row
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Each item class maps to exactly one holder here, and onBindViewHolder casts on the same
        // pairing. Adding an item class means adding a branch both here and there.
        return when (CardViewItem.getSubclass(viewType)) {
            CardViewItem.CreditCardViewItem::class -> {
                CreditCardViewHolder.create(parent)
            }
            CardViewItem.GiftCardViewItem::class -> {
                GiftCardViewHolder.create(parent)
            }
            CardViewItem.AddCreditCardViewItem::class -> {
                AddCreditCardViewHolder.create(parent)
            }
            CardViewItem.AddGiftCardViewItem::class -> {
                AddGiftCardViewHolder.create(parent)
            }
            CardViewItem.AddPaymentMethodViewItem::class -> {
                AddPaymentMethodViewHolder.create(parent)
            }
            CardViewItem.PayInStoreViewItem::class -> {
                PayInStoreViewHolder.create(parent)
            }
            CardViewItem.CreditCardsHeader::class -> {
                CreditCardsHeaderViewHolder.create(parent)
            }
            CardViewItem.GiftCardsHeader::class -> {
                GiftCardsHeaderViewHolder.create(parent)
            }
            CardViewItem.AddCardSpaceViewItem::class -> {
                AddCardSpaceViewHolder.create(parent)
            }
            CardViewItem.PciCardViewItem::class -> {
                PciCardViewHolder.create(parent)
            }
            CardViewItem.SavedPaymentHeader::class -> {
                SavedPaymentHeaderViewHolder.create(parent)
            }
            CardViewItem.PaymentMethodHeader::class -> {
                PaymentMethodHeaderViewHolder.create(parent)
            }
            CardViewItem.GooglePayViewItem::class -> {
                GooglePayViewHolder.create(parent)
            }
            else -> {
                // Reached only when getSubclass returns a class with no branch above.
                throw Exception("Unknown viewType = $viewType")
            }
        }
    }

    /**
     * Picks the bind by the item's runtime class. The unchecked casts are safe only because the
     * holder was created for this item's own viewType. Items with no branch, the headers and the
     * spacer, are left as created. Each lambda captures its item, so a tap reports the item the
     * row was last bound to.
     */
    override fun onBindViewHolder(baseViewHolder: CardViewHolder, position: Int) {
        val item = items[position]
        if (item is CardViewItem.CreditCardViewItem) {
            (baseViewHolder as CreditCardViewHolder).bind(item) { listener?.onPaymentMethodSelected(item.paymentMethod) }
        } else if (item is CardViewItem.PciCardViewItem) {
            (baseViewHolder as PciCardViewHolder).bind(item) { listener?.onPaymentMethodSelected(item.paymentMethod) }
        } else if (item is CardViewItem.GiftCardViewItem) {
            (baseViewHolder as GiftCardViewHolder).bind(item) { listener?.onPaymentMethodSelected(item.paymentMethod) }
        } else if (item is CardViewItem.AddCreditCardViewItem) {
            (baseViewHolder as AddCreditCardViewHolder).bind{ listener?.onAddCreditCardClicked() }
        } else if (item is CardViewItem.AddGiftCardViewItem) {
            (baseViewHolder as AddGiftCardViewHolder).bind { listener?.onAddGiftCardClicked() }
        } else if (item is CardViewItem.AddPaymentMethodViewItem) {
            (baseViewHolder as AddPaymentMethodViewHolder).bind { listener?.onAddPaymentMethodClicked() }
        } else if (item is CardViewItem.PayInStoreViewItem) {
            (baseViewHolder as PayInStoreViewHolder).bind(item.isPayInStoreSelected) { listener?.onPaymentMethodSelected(PayInStorePaymentMethod) }
        }  else if (item is CardViewItem.GooglePayViewItem) {
            (baseViewHolder as GooglePayViewHolder).bind { listener?.onPaymentMethodSelected(PayLaterPaymentMethod) }
        }

    }

    /**
     * Reads the current list, so the count matches only after setItems has notified the change.
     */
    override fun getItemCount() = items.size

    companion object {
        /**
         * Read once, when the companion is first initialised, and shared by every holder. A later
         * change to which format AppSessionState.priceFormat holds is not picked up.
         */
        private val currencyFormat: DecimalFormat = AppSessionState.priceFormat
    }
}
